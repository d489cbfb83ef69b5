package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.property.forecast.PropertyForecastViewModel;

import com.veldavan.controls.views.LineChart;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class ForecastDetailsBinding extends ViewDataBinding {
    public final LineChart chart;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TabBarView tabBarView;
    public final TextView titleText;
    public PropertyForecastViewModel forecast;
    public ForecastDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , LineChart chart
        , RecyclerView recyclerView
        , TabBarView tabBarView
        , TextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.recyclerView = recyclerView;
        this.tabBarView = tabBarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setForecast(PropertyForecastViewModel forecast);

    public static ForecastDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return z(inflater, R.layout.fragment_property_forecast_details, root, attachToRoot, r0.k.f.b);
    }

}
