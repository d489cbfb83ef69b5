package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.avm.breakdown.BreakdownDetailItem;

import com.veldavan.veldavan.R;

public abstract class AvmBreakdownDetailBinding extends ViewDataBinding {

    public AvmBreakdownDetailBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    public abstract void setItem(BreakdownDetailItem item);

    public BreakdownDetailItem item;

    public static AvmBreakdownDetailBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AvmBreakdownDetailBinding)ViewDataBinding.z(inflater
            , R.layout.view_avm_breakdown_detail_view, parent, attachToParent
            , r0.k.f.b);
    }

}
