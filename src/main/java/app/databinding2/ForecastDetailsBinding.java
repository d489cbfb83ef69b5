/*
 * Keeps references to the forecast details views, which are a line chart, a list under it, a
 * title, a tab bar and an error text. It also holds the forecast view model. A subclass defines
 * setForecast, and getForecast reads back the stored model. The static inflate method builds the
 * layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.property.forecast.PropertyForecastViewModel;

import com.veldavan.controls.views.LineChart;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class ForecastDetailsBinding extends ViewDataBinding {
    public final LineChart lineChart;
    public final RecyclerView lineChartBottomData;
    public final TextView forecastTitle;
    public final TabBarView tabBarView;
    public final TextView txtError;
    /**
     * Backing store for getForecast. It is null until something assigns it.
     */
    public PropertyForecastViewModel mForecast;
    /**
     * The parameter order differs from the field order, since forecastTitle comes last. Each
     * argument must match its named parameter, not its field position.
     */
    public ForecastDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , LineChart lineChart
        , RecyclerView lineChartBottomData
        , TabBarView tabBarView
        , TextView txtError
        , TextView forecastTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lineChart = lineChart;
        this.lineChartBottomData = lineChartBottomData;
        this.tabBarView = tabBarView;
        this.txtError = txtError;
        this.forecastTitle = forecastTitle;
    }
    /**
     * The subclass decides how a new forecast model is stored and applied to the views.
     */
    public abstract void setForecast(PropertyForecastViewModel forecast);

    public PropertyForecastViewModel getForecast() {
        // Returns whatever mForecast currently holds, which may be null.
        return mForecast;
    }

    public static ForecastDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the details fragment layout is added to root.
        return inflateInternal(inflater, R.layout.fragment_property_forecast_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
