/*
 * Abstract binding for the view_market_snapshot_error layout, which has no variables and exposes
 * no views; the static inflate is its only method.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class MarketSnapshotErrorBinding extends ViewDataBinding {
  public MarketSnapshotErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static MarketSnapshotErrorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The cast throws ClassCastException if the layout produces a different binding class.
    return (MarketSnapshotErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_market_snapshot_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
