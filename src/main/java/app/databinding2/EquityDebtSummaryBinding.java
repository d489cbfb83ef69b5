/*
 * Abstract binding for the equity debt summary layout, tied to a MortgageForecastItem model that a
 * concrete subclass pushes into the views through setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.equity.forecast.MortgageForecastItem;

public abstract class EquityDebtSummaryBinding extends ViewDataBinding {

    public MortgageForecastItem model;

    public EquityDebtSummaryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(MortgageForecastItem model);

    /**
     * Inflates view_equity_debt_summary with the default binding component and casts the result.
     * With attachToRoot true the inflated views are added to root.
     */
    public static EquityDebtSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (EquityDebtSummaryBinding) inflateInternal(inflater, R.layout.view_equity_debt_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
