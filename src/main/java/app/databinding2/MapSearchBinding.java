/*
 * Base binding for the map search screen: inflate builds it from fragment_map_search with the
 * default component, with z as the attach-to-parent flag. The constructor keeps references to some
 * of the views it is handed, among them a nested property-details binding that it registers as a
 * contained binding. Subclasses must pass the views in the constructor's fixed parameter order.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.TabFloatingActionButton;
import com.veldavan.veldavan.search.heatmaps.showPropertiesView.ShowPropertiesView;

public abstract class MapSearchBinding extends ViewDataBinding {
    public final PropertyDetailsContentBinding bottomBinding;
    public final CardView filterCard;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout mapContainer;
    public final FrameLayout progressContainer;
    public final ShowPropertiesView showPropertiesView;
    public final CardView searchCard;

    /**
     * Fields are set by parameter position, for example mapContainer from the second FrameLayout
     * and progressContainer from the fifth, so a change in the view order needs matching changes
     * here.
     */
    public MapSearchBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2, FrameLayout frameLayout3, CardView cardView, CoordinatorLayout coordinatorLayout, PropertyDetailsContentBinding propertyDetailsContentBinding, MapView mapView, ImageView imageView3, CardView cardView2, TextView textView, FrameLayout frameLayout4, ShowPropertiesView showPropertiesView, TabFloatingActionButton tabFloatingActionButton, TabFloatingActionButton tabFloatingActionButton2, TabFloatingActionButton tabFloatingActionButton3, ProgressBar progressBar, FrameLayout frameLayout5) {
        super(obj, view, i);
        this.mapContainer = frameLayout2;
        this.searchCard = cardView;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomBinding = propertyDetailsContentBinding;
        // The nested binding is tied to this one as its container only when it is present; a null
        // one is stored as null and nothing is registered.
        if (propertyDetailsContentBinding != null) {
            setContainedBinding(propertyDetailsContentBinding);
        }
        this.filterCard = cardView2;
        this.showPropertiesView = showPropertiesView;
        this.progressContainer = frameLayout5;
    }

    public static MapSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (MapSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_map_search, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
