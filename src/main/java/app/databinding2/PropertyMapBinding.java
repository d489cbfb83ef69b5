/*
 * Keeps references to the property map section's views: address and city texts, an image, a map
 * view, a street panorama view and a tab bar. It also holds the map item model. A subclass applies
 * that model through setMapModel, and inflate builds the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.property.map.PropertyMapItem;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class PropertyMapBinding extends ViewDataBinding {
    public final TextView addressText;
    public final TextView cityText;
    public final ImageView imageView;
    public final MapView map;
    public final StreetViewPanoramaView streetViewPanorama;
    public final TabBarView tabBar;
    /**
     * The property map item shown by the section. It is null until assigned.
     */
    public PropertyMapItem mapModel;
    /**
     * A location icon is passed in along with the other views, but only the six views listed as
     * fields are stored.
     */
    public PropertyMapBinding(Object bindingComponent, View root, int localFieldCount
        , TextView addressText
        , TextView cityText
        , ImageView imageView
        , ImageView locationIcon
        , MapView map
        , StreetViewPanoramaView streetViewPanorama
        , TabBarView tabBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.cityText = cityText;
        this.imageView = imageView;
        this.map = map;
        this.streetViewPanorama = streetViewPanorama;
        this.tabBar = tabBar;
    }
    /**
     * Subclasses decide how the map item is stored and applied to the views.
     */
    public abstract void setMapModel(PropertyMapItem mapModel);

    public static PropertyMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the map detail layout is added to root.
        return inflateInternal(inflater, R.layout.view_property_detail_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
