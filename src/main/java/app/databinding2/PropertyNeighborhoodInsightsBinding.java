/*
 * Binding for the neighborhood insights layout that keeps only its bar chart and tab bar. inflate
 * creates the view tree and the matching binding in one call. The title, value text and two frame
 * containers reach the constructor but get no field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.controls.views.BarChart;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class PropertyNeighborhoodInsightsBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TabBarView tabBar;

  public PropertyNeighborhoodInsightsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart barChart, TextView titleText, FrameLayout contentLayout,
      FrameLayout decorationContainer, TabBarView tabBar, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.tabBar = tabBar;
  }

  @NonNull
  public static PropertyNeighborhoodInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast relies on the library building a subclass of this type for this layout.
    // attachToParent decides whether the root is added to parent.
    return (PropertyNeighborhoodInsightsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_property_neighborhood_insights, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
