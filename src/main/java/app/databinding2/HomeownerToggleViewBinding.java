/*
 * Binding for view_homeowner_toggle that holds two cards and a public OwnershipSelector field.
 * inflate builds it through inflateInternal with the default binding component, and no
 * setViewModel is declared.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.property.ownership.OwnershipSelector;

public abstract class HomeownerToggleViewBinding extends ViewDataBinding {
    public final CardView leftCard;
    public final CardView rightCard;
    public OwnershipSelector viewModel;

    /**
     * viewOwner is stored as leftCard and viewNonOwner as rightCard. Both parameters are CardView,
     * so swapping them compiles but exchanges the fields.
     */
    public HomeownerToggleViewBinding(Object bindingComponent, View root, int localFieldCount, CardView viewOwner,
                                         CardView viewNonOwner) {
        super(bindingComponent, root, localFieldCount);
        this.leftCard = viewOwner;
        this.rightCard = viewNonOwner;
    }

    public static HomeownerToggleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Throws ClassCastException if the layout's binding is not a HomeownerToggleViewBinding.
        return (HomeownerToggleViewBinding) inflateInternal(inflater, R.layout.view_homeowner_toggle, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
