/*
 * Abstract binding for the line chart deep dive layout that exposes its chart view. inflate builds
 * the layout and binding through the data binding library. The constructor only stores the chart,
 * which the concrete subclass takes from the mapped views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.avmDeepDive.lineChartDeepDive.LineChartDeepDiveView;

public abstract class FragmentLineChartDeepDiveBinding extends ViewDataBinding {
  @NonNull
  public final LineChartDeepDiveView chart;

  public FragmentLineChartDeepDiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChartDeepDiveView chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  @NonNull
  public static FragmentLineChartDeepDiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast relies on the binding generated for this layout extending this class. The default
    // component from DataBindingUtil is passed along for binding adapters.
    return (FragmentLineChartDeepDiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_line_chart_deep_dive, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
