/*
 * Binding for the view_equity_debt_graph layout. inflate creates it, the constructor stores the
 * CompositeChart found in the layout, and a concrete subclass receives a MortgageViewModel through
 * setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.controls.compositeChart.CompositeChart;
import com.veldavan.veldavan.R;

import app.equity.chart.MortgageViewModel;

public abstract class EquityDebtGraphBinding extends ViewDataBinding {
  /**
   * Holds the bound MortgageViewModel, null until assigned. Writing this public field directly
   * does not go through whatever setModel does in the subclass.
   */
  public MortgageViewModel graphData;

  @NonNull
  public final CompositeChart chart;

  public EquityDebtGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompositeChart chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  public abstract void setModel(MortgageViewModel model);

  @NonNull
  public static EquityDebtGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_equity_debt_graph, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
