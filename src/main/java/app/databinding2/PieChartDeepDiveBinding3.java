/*
 * Abstract binding base for the pie-chart deep-dive layout. inflate creates a concrete binding for
 * that layout with the default component, and the constructor keeps the PieChart view. Subclasses
 * implement setViewModel, and getViewModel reads back mViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.avm.piechartdeepdive.PieChartDeepDiveViewModel;

import com.veldavan.controls.views.PieChart;
import com.veldavan.veldavan.R;

public abstract class PieChartDeepDiveBinding3 extends ViewDataBinding {
  public static PieChartDeepDiveBinding3 inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_pie_chart_deep_dive, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public final PieChart pieChart;

  public PieChartDeepDiveViewModel mViewModel;

  /**
   * localFieldCount sizes the superclass's tracking of observed fields; pieChart is the mapped
   * chart view.
   */
  public PieChartDeepDiveBinding3(final Object bindingComponent, final View root,
      final int localFieldCount, final PieChart pieChart) {
    super(bindingComponent, root, localFieldCount);
    this.pieChart = pieChart;
  }

  public abstract void setViewModel(
      final PieChartDeepDiveViewModel pieChartDeepDiveViewModel);

  public PieChartDeepDiveViewModel getViewModel() {
    return mViewModel;
  }
}
