/*
 * Abstract binding for a market-snapshot layout whose only exposed view is a RecyclerView. The
 * constructor stores that view, and inflate builds the binding from the market snapshot layout
 * with the default component, leaving all binding logic to a subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public abstract class MarketSnapshotBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public MarketSnapshotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * root may be null when attachToRoot is false.
     */
    public static MarketSnapshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_market_snapshot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
