/*
 * Declares a binding for the view_nearby_home_sales_recent_activity layout that exposes no views
 * and no variables. The concrete subclass supplies the binding behaviour, and inflate creates it
 * through the data binding library using the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class NearbyHomeSalesRecentActivityBinding extends ViewDataBinding {

  public NearbyHomeSalesRecentActivityBinding(Object bindingComponent, View view, int i) {
    super(bindingComponent, view, i);
  }

  public static NearbyHomeSalesRecentActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return (NearbyHomeSalesRecentActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_nearby_home_sales_recent_activity, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
