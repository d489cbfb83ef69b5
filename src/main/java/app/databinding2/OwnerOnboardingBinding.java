/*
 * Abstract binding for the home owner onboarding fragment layout that exposes its primary and
 * secondary buttons and holds a nullable ClaimHomeViewModel read back by getItem.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.main.homeowner.claim.ClaimHomeViewModel;
import com.veldavan.veldavan.R;

public abstract class OwnerOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @Nullable
    public ClaimHomeViewModel mItem;

    /**
     * Receives a CardView and an ImageView along with the buttons, but only the two buttons become
     * fields.
     */
    public OwnerOnboardingBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, Button primaryButton, ImageView imageView, Button secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static OwnerOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_home_owner_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ClaimHomeViewModel getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable ClaimHomeViewModel item);
}
