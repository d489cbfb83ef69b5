/*
 * Abstract binding that keeps only a Google Maps MapView, received by its constructor; it has no
 * inflate method and no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapViewBinding extends ViewDataBinding {
  public final MapView mapView;

  public MapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }
}
