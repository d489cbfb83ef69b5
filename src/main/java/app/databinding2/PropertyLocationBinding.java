/*
 * Declares the binding for the view_property_location layout, whose only exposed view is a
 * MapView. inflate creates the concrete binding from that layout through the data binding library,
 * using the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.veldavan.veldavan.R;

public abstract class PropertyLocationBinding extends ViewDataBinding {

  public final MapView mapView;

  public PropertyLocationBinding(Object bindingComponent, View view, int i, MapView mapView2) {
    super(bindingComponent, view, i);
    this.mapView = mapView2;
  }

  public static PropertyLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return (PropertyLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_property_location, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
