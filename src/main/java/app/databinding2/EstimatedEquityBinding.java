/*
 * Abstract binding for the estimated-equity card, inflated from R.layout.view_estimated_equity by
 * inflateView. Its constructor stores four views under field names that differ from the parameter
 * names. Subclasses implement setEquity to bind an EquityItem, which is held in equity.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.equity.home.EquityItem;

import com.veldavan.veldavan.R;

public abstract class EstimatedEquityBinding extends ViewDataBinding {

    public EstimatedEquityBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView estimatedEquity
        , android.widget.FrameLayout estimatedEquityCard
        , android.widget.TextView estimatedEquityText
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        // Fields map to parameters as follows: titleText gets estimatedEquity, container gets
        // estimatedEquityCard, valueText gets estimatedEquityText, and subtitleText gets the
        // parameter titleText. Code that reads the fields must follow this mapping, not the
        // parameter names.
        this.titleText = estimatedEquity;
        this.container = estimatedEquityCard;
        this.valueText = estimatedEquityText;
        this.subtitleText = titleText;
    }

    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout container;
    public final android.widget.TextView valueText;
    public final android.widget.TextView subtitleText;

    public abstract void setEquity(EquityItem equity);

    public EquityItem equity;

    public static EstimatedEquityBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (EstimatedEquityBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_estimated_equity, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
