/*
 * Holds the LocationDeepDiveView of the location deep dive fragment layout and inflates that
 * layout through the binding library with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.avmDeepDive.locationDeepDive.LocationDeepDiveView;

public abstract class LocationDeepDiveBinding3 extends androidx.databinding.ViewDataBinding {
    public final LocationDeepDiveView locationDeepDiveView;

    /**
     * i is the number of observable local fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    public LocationDeepDiveBinding3(Object bindingComponent, View view, int i, LocationDeepDiveView locationDeepDiveView2) {
        super(bindingComponent, view, i);
        this.locationDeepDiveView = locationDeepDiveView2;
    }

    public static LocationDeepDiveBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LocationDeepDiveBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_deep_dive, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
