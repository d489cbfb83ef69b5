/*
 * Abstract binding for the sell-price entry layout. It holds a back-press-aware edit text and a
 * SellPriceViewModel field, and its static inflate builds the binding from
 * view_find_agent_sell_price.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

import app.ui.findagent.price.SellPriceViewModel;

public abstract class FindAgentSellPriceBinding extends ViewDataBinding {

    public final BackPressAwareEditText editText;

    public SellPriceViewModel viewModel;

    public FindAgentSellPriceBinding(Object bindingComponent, View root, int localFieldCount, BackPressAwareEditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    /**
     * root may be null; LayoutInflater then creates the views without parent layout params, and
     * attachToRoot has no effect.
     */
    public static FindAgentSellPriceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FindAgentSellPriceBinding) inflateInternal(inflater, R.layout.view_find_agent_sell_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
