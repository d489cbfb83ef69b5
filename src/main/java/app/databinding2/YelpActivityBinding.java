/*
 * Abstract binding for a business activity row. It holds two image views and a
 * BusinessItemViewModel, which a concrete subclass pushes into the layout through setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import activities.detail.BusinessItemViewModel;

public abstract class YelpActivityBinding extends ViewDataBinding {

    public BusinessItemViewModel model;

    public final ImageView icon;
    public final ImageView secondIcon;

    public YelpActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ImageView secondIcon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.secondIcon = secondIcon;
    }

    public abstract void setModel(BusinessItemViewModel model);

    /**
     * Inflates the row layout with the default binding component. A null root means no parent
     * layout params are applied, and attachToRoot is then ignored.
     */
    public static YelpActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (YelpActivityBinding) inflateInternal(inflater, R.layout.view_yelp_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
