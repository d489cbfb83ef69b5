/*
 * Declares the binding for the view_location_deep_dive layout, exposing its MapView and
 * HeatMapScaleView and holding a LocationDeepDiveViewModel. The concrete subclass implements
 * setViewModel to store and bind the model. inflate creates that subclass through the data binding
 * library with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.locationdeepdive.LocationDeepDiveViewModel;
import com.google.android.gms.maps.MapView;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.search.heatmaps.scaleView.HeatMapScaleView;

public abstract class LocationDeepDiveBinding4 extends ViewDataBinding {
  public LocationDeepDiveViewModel viewModel;

  public final MapView mapView;
  public final HeatMapScaleView scaleView;

  public LocationDeepDiveBinding4(Object bindingComponent, View view, int i, MapView mapView2, HeatMapScaleView heatMapScaleView) {
    super(bindingComponent, view, i);
    this.mapView = mapView2;
    this.scaleView = heatMapScaleView;
  }

  public abstract void setViewModel(LocationDeepDiveViewModel locationDeepDiveViewModel);

  public static LocationDeepDiveBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return (LocationDeepDiveBinding4) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_location_deep_dive, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
