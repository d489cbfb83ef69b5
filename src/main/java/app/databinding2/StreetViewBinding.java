/*
 * Keeps the street panorama view of the street view layout and the selected property that it
 * shows. A subclass applies the selection through setStreetView, and the static inflate method
 * builds the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.map.selection.PropertySelection;

import com.google.android.gms.maps.StreetViewPanoramaView;
import com.veldavan.veldavan.R;

public abstract class StreetViewBinding extends ViewDataBinding {
    /**
     * The selected property for the panorama. It is null until assigned.
     */
    public PropertySelection panoramaModel;
    public final StreetViewPanoramaView panoramaView;
    public StreetViewBinding(Object bindingComponent, View root, int localFieldCount
        , StreetViewPanoramaView panoramaView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.panoramaView = panoramaView;
    }
    /**
     * Subclasses decide how the selection is stored and applied to panoramaView.
     */
    public abstract void setStreetView(PropertySelection streetView);

    public static StreetViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // StreetViewBinding.
        return (StreetViewBinding) inflateInternal(inflater, R.layout.view_street, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
