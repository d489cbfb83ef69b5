/*
 * Abstract binding for the line chart deep dive layout that exposes its LineChart and holds a
 * nullable LineChartDeepDiveViewModel. Subclasses set that view model through setItem, and getItem
 * reads it back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.linechart.LineChartDeepDiveViewModel;
import com.veldavan.controls.views.LineChart;
import com.veldavan.veldavan.R;

public abstract class LineChartDeepDiveBinding extends ViewDataBinding {
    @NonNull
    public final LineChart chart;
    @Nullable
    public LineChartDeepDiveViewModel mItem;

    public LineChartDeepDiveBinding(Object bindingComponent, View root, int localFieldCount, LineChart lineChart) {
        super(bindingComponent, root, localFieldCount);
        this.chart = lineChart;
    }

    @NonNull
    public static LineChartDeepDiveBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_line_chart_deep_dive, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable LineChartDeepDiveViewModel item);

    @Nullable
    public LineChartDeepDiveViewModel getItem() {
        // Returns the stored field as it is, so the result is null until something assigns mItem.
        return mItem;
    }
}
