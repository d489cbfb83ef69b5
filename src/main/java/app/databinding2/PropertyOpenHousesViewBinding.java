/*
 * Binding for view_property_open_houses whose only exposed view is the open-houses LinearLayout.
 * It has no model variable, and inflate creates it through inflateInternal with the default
 * binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class PropertyOpenHousesViewBinding extends ViewDataBinding {
    public final LinearLayout openHousesContainer;

    /**
     * The caller supplies the container already located in the inflated layout, and it is stored
     * as given.
     */
    public PropertyOpenHousesViewBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout openHousesContainer) {
        super(bindingComponent, root, localFieldCount);
        this.openHousesContainer = openHousesContainer;
    }

    public static PropertyOpenHousesViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        // Fails with ClassCastException if the layout's generated binding is not this type.
        return (PropertyOpenHousesViewBinding) inflateInternal(inflater, R.layout.view_property_open_houses, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
