/*
 * Abstract binding for the home value line chart layout. It holds the LineChartDeepDiveView as a
 * final field, has no bound variables, and is built by inflate from view_home_value_line_chart_avm
 * with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.avmDeepDive.lineChartDeepDive.LineChartDeepDiveView;

public abstract class HomeValueLineChartBinding extends ViewDataBinding {
  public final LineChartDeepDiveView lineChart;

  public HomeValueLineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChartDeepDiveView lineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
  }

  public static HomeValueLineChartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal is generic in its return type, so the result takes the declared return type
    // without an explicit cast.
    return inflateInternal(inflater, R.layout.view_home_value_line_chart_avm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
