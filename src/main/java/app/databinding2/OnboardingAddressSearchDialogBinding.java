/*
 * Abstract binding for the onboarding address search dialog layout. It exposes the embedded
 * OnboardingAddressSearchView and declares no model, so this binding only provides view access.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.homeOwner.onboarding.onboardingAddressSearch.OnboardingAddressSearchView;

public abstract class OnboardingAddressSearchDialogBinding extends ViewDataBinding {

    public final OnboardingAddressSearchView addressSearch;

    public OnboardingAddressSearchDialogBinding(Object bindingComponent, View root, int localFieldCount, OnboardingAddressSearchView addressSearch) {
        super(bindingComponent, root, localFieldCount);
        this.addressSearch = addressSearch;
    }

    /**
     * Inflates fragment_onboarding_address_search_dialog with the default binding component and
     * casts the result. With attachToRoot true the dialog content is added to root.
     */
    public static OnboardingAddressSearchDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (OnboardingAddressSearchDialogBinding) inflateInternal(inflater, R.layout.fragment_onboarding_address_search_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
