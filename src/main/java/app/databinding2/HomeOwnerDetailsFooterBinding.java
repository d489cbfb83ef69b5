/*
 * Abstract binding for the home owner details footer that exposes its action button and holds a
 * nullable LoadingItem, inflated from R.layout.view_home_owner_details_footer.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.loading.state.LoadingItem;
import com.veldavan.veldavan.R;

public abstract class HomeOwnerDetailsFooterBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    /**
     * No setter is declared here, and assigning this plain field by itself does not request a
     * rebind.
     */
    @Nullable
    public LoadingItem item;

    public HomeOwnerDetailsFooterBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    @NonNull
    public static HomeOwnerDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_home_owner_details_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
