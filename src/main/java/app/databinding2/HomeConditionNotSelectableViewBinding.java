/*
 * Exposes no views from view_home_condition_not_selectable, only a public
 * HomeConditionNotSelectedModel field and an abstract setViewModel for the generated subclass.
 * inflate builds the layout with the default binding component and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.ui.home.condition.notselected.HomeConditionNotSelectedModel;

public abstract class HomeConditionNotSelectableViewBinding extends ViewDataBinding {
    public HomeConditionNotSelectedModel viewModel;

    /**
     * Takes only the base arguments because no view in this layout is kept as a field.
     */
    public HomeConditionNotSelectableViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static HomeConditionNotSelectableViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                boolean attachToRoot) {
        // Fails with ClassCastException if the layout's generated binding is not this type.
        return (HomeConditionNotSelectableViewBinding) inflateInternal(inflater, R.layout.view_home_condition_not_selectable, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(HomeConditionNotSelectedModel viewModel);
}
