/*
 * Abstract binding for the pie chart deep dive fragment that exposes its PieChartDeepDiveView. It
 * declares no variables or setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.avmDeepDive.pieChartDeepDive.PieChartDeepDiveView;

public abstract class PieChartDeepDiveBinding2 extends ViewDataBinding  {

    public static PieChartDeepDiveBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // Inflates fragment_pie_chart_deep_dive with the default binding component. The generic
        // inflateInternal result is inferred as this type.
        return inflateInternal(inflater, R.layout.fragment_pie_chart_deep_dive, root, attach, DataBindingUtil.getDefaultComponent());
    }

    public PieChartDeepDiveBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , PieChartDeepDiveView chartView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
    }
    public final PieChartDeepDiveView chartView;
}
