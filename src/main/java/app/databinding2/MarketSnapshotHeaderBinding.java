package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.market.snapshot.header.MarketSnapshotHeaderViewModel;

import com.veldavan.veldavan.R;

public abstract class MarketSnapshotHeaderBinding extends ViewDataBinding {
  public static MarketSnapshotHeaderBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_market_snapshot_header, root, attachToRoot,
        r0.k.f.b);
  }

  public MarketSnapshotHeaderViewModel viewModel;

  public MarketSnapshotHeaderBinding(final Object bindingComponent, final View root,
      final int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(
      final MarketSnapshotHeaderViewModel marketSnapshotHeaderViewModel);
}
