/*
 * Abstract binding for an onboarding address-search screen. It exposes the root layout, the icon,
 * the results list, the results container and a back-press-aware search input, and holds the
 * AddressSearchViewModel in data. The subclass implements setData, and inflate creates the binding
 * from the onboarding address search layout with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

import app.onboarding.addresssearch.AddressSearchViewModel;

public abstract class OnboardingAddressSearchBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public final ImageView iconView;

    public final RecyclerView resultsList;

    public final ConstraintLayout resultsContainer;

    public final BackPressAwareEditText searchInput;
    /**
     * A public, mutable field, so a reader sees whatever value was last assigned to it.
     */
    public AddressSearchViewModel data;

    /**
     * Views arrive in the order the subclass casts them out of its mapped array; several share a
     * type, so a swapped argument still compiles but binds the wrong view.
     */
    public OnboardingAddressSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout, FrameLayout orContainer, ImageView iconView, RecyclerView resultsList, ConstraintLayout resultsContainer, BackPressAwareEditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.resultsList = resultsList;
        this.resultsContainer = resultsContainer;
        this.searchInput = searchInput;
    }

    public static OnboardingAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_onboarding_address_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations receive the model to bind, which may be null.
     */
    public abstract void setData(@Nullable AddressSearchViewModel data);

}
