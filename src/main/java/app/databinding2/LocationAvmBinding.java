/*
 * Exposes the location view inside the home value layout, so callers can drive that view directly.
 * The static inflate method builds the layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.avmDeepDive.locationDeepDive.LocationDeepDiveView;

public abstract class LocationAvmBinding extends ViewDataBinding {
    public final LocationDeepDiveView locationView;
    public LocationAvmBinding(Object bindingComponent, View root, int localFieldCount
        , LocationDeepDiveView locationView
    ) {
        super(bindingComponent, root, localFieldCount);
        // Stored exactly as passed. The super constructor handles the root and the observable slot
        // count.
        this.locationView = locationView;
    }

    public static LocationAvmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the layout is added to root before the binding is returned.
        return inflateInternal(inflater, R.layout.view_home_value_location_avm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
