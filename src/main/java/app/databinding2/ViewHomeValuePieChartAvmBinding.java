/*
 * Binding that exposes a single pie chart deep dive view and builds it from its layout through
 * inflate. The constructor stores the chart and keeps nothing else.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.avmDeepDive.pieChartDeepDive.PieChartDeepDiveView;

public abstract class ViewHomeValuePieChartAvmBinding extends ViewDataBinding {
  @NonNull
  public final PieChartDeepDiveView pieChart;

  public ViewHomeValuePieChartAvmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PieChartDeepDiveView pieChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
  }

  @NonNull
  public static ViewHomeValuePieChartAvmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The cast relies on the binding generated for this layout extending this class. parent is
    // required here.
    return (ViewHomeValuePieChartAvmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_value_pie_chart_avm, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
