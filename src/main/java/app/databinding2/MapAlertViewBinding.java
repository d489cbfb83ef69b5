/*
 * Exposes no views from view_map_alert, only a public ZoomMessageViewModel field and an abstract
 * setViewModel implemented by the generated subclass. inflate creates the layout with the default
 * binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.map.zoom.ZoomMessageViewModel;

public abstract class MapAlertViewBinding extends ViewDataBinding {
    public ZoomMessageViewModel viewModel;

    public MapAlertViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static MapAlertViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding from inflateInternal cast to this type, which fails if the layout
        // maps to another binding class.
        return (MapAlertViewBinding) inflateInternal(inflater, R.layout.view_map_alert, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ZoomMessageViewModel viewModel);
}
