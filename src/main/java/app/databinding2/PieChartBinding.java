/*
 * Abstract binding that holds a PieChart view in a public final field, set once by the
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PieChartBinding extends ViewDataBinding {

    public PieChartBinding(Object bindingComponent, View root, int localFieldCount
        , com.veldavan.controls.views.PieChart pieChart
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pieChart = pieChart;
    }

    public final com.veldavan.controls.views.PieChart pieChart;
}
