/*
 * Binding for view_home_owner_lock that keeps its unlock button and container layout along with a
 * public PropertySelectionViewModel field. inflate creates it through inflateInternal with the
 * default binding component. No setViewModel is declared here.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import homeowner.property.PropertySelectionViewModel;

public abstract class HomeOwnerLockViewBinding extends ViewDataBinding {
    public final LinearLayout lockContainer;
    public final Button unlockButton;
    public PropertySelectionViewModel viewModel;

    /**
     * btnSeeHousePrice is stored as unlockButton and root1 as lockContainer.
     */
    public HomeOwnerLockViewBinding(Object bindingComponent, View root, int localFieldCount, Button btnSeeHousePrice,
    LinearLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.unlockButton = btnSeeHousePrice;
        this.lockContainer = root1;
    }

    public static HomeOwnerLockViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast requires the generated binding for this layout to extend this class.
        return (HomeOwnerLockViewBinding) inflateInternal(inflater, R.layout.view_home_owner_lock, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
