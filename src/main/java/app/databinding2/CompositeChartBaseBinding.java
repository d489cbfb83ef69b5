/*
 * Base binding that exposes a single composite chart view. A subclass maps the layout and hands
 * the chart to this constructor, which keeps it for the life of the binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.veldavan.controls.compositeChart.CompositeChart;

public abstract class CompositeChartBaseBinding extends ViewDataBinding {
  @NonNull
  public final CompositeChart compositeChart;

  public CompositeChartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompositeChart compositeChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compositeChart = compositeChart;
  }
}
