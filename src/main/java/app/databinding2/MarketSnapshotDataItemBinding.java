/*
 * Binding base for a market snapshot data row. It holds no view references, only the bound
 * MarketSnapshotDataViewModel. A subclass implements setItem, and callers create instances with
 * inflate, which builds view_market_snapshot_data_item.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.market.snapshot.data.MarketSnapshotDataViewModel;

import com.veldavan.veldavan.R;

public abstract class MarketSnapshotDataItemBinding extends ViewDataBinding{
    /**
     * Null until a subclass or a caller writes it.
     */
    @Nullable
    public MarketSnapshotDataViewModel item;
    public MarketSnapshotDataItemBinding(Object _bindingComponent, View _root, int
            _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static MarketSnapshotDataItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean
                                                                attachToRoot) {
        return inflateInternal(inflater, R.layout.view_market_snapshot_data_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * Each concrete subclass must implement this; the only storage this class declares is the
     * public item field.
     */
    public abstract void setItem(@Nullable MarketSnapshotDataViewModel item);

}
