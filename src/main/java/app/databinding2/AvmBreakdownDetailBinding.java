/*
 * Abstract binding for the breakdown detail layout, exposing a title text view, a value text view
 * and one BreakdownDetailItem. The static inflate builds an instance from
 * R.layout.view_avm_breakdown_detail_view. The concrete subclass returned by the data-binding
 * runtime implements setItem, and getItem reads back the mViewModel field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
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

    public BreakdownDetailItem mViewModel;

    /**
     * Returns mViewModel as it is, so the result is null until a value has been stored there.
     */
    public BreakdownDetailItem getItem() {
        return mViewModel;
    }

    /**
     * With attachToParent false, the parent may be null and only supplies layout parameters. The
     * cast throws ClassCastException if the runtime maps this layout to another binding type.
     */
    public static AvmBreakdownDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AvmBreakdownDetailBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_avm_breakdown_detail_view, parent, attachToParent
            , DataBindingUtil.getDefaultComponent());
    }

}
