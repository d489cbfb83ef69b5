/*
 * Abstract base for bindings of the market-snapshot header layout. inflate builds a concrete
 * binding for that layout with the default binding component. Subclasses supply setViewModel, and
 * getViewModel returns whatever was stored in mViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.market.snapshot.header.MarketSnapshotHeaderViewModel;

import com.veldavan.veldavan.R;

public abstract class MarketSnapshotHeaderBinding extends ViewDataBinding {
  /**
   * The root may be null; attachToRoot decides whether the inflated view is added to it.
   */
  public static MarketSnapshotHeaderBinding inflate(final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_market_snapshot_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public MarketSnapshotHeaderViewModel mViewModel;

  /**
   * localFieldCount is passed to the superclass to size its tracking of observed fields.
   */
  public MarketSnapshotHeaderBinding(final Object bindingComponent, final View root,
      final int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(
      final MarketSnapshotHeaderViewModel marketSnapshotHeaderViewModel);

  public MarketSnapshotHeaderViewModel getViewModel() {
    return mViewModel;
  }
}
