/*
 * Abstract binding with no view fields or variables for the footer layout
 * R.layout.view_market_snapshot_footer. inflateView only inflates that layout through the default
 * component and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class MarketSnapshotFooterBinding extends ViewDataBinding {

    public MarketSnapshotFooterBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The cast throws ClassCastException if the runtime maps this layout to a different binding
     * class.
     */
    public static MarketSnapshotFooterBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (MarketSnapshotFooterBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_market_snapshot_footer, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
