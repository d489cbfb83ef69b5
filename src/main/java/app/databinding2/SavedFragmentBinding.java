/*
 * Abstract binding for the fragment_saved layout. It exposes the recycler, the swipe-refresh
 * layout, the tab bar, two ErrorRetryView panels and the saved-homes and saved-searches empty
 * views, plus a HomesSearchesViewModel savedItem. The concrete subclass implements setSavedItem
 * and toggles these views' visibility from the model; inflate builds it from the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.saved.HomesSearchesViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.error.ErrorRetryView;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class SavedFragmentBinding extends ViewDataBinding {
  public final ErrorRetryView emptyStateView;

  public final RecyclerView recyclerView;

  public final View savedHomesEmptyView;

  public final View savedSearchEmptyView;

  public final ErrorRetryView errorRetryView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TabBarView tabBarView;

  /**
   * Null until setSavedItem runs; the concrete binding reads this field in executeBindings and
   * hides its views when it is null.
   */
  public HomesSearchesViewModel savedItem;

  /**
   * emptyStateView and errorRetryView are both ErrorRetryView, and the subclass passes slots 1 and
   * 2 for them, so swapping those arguments would swap which panel each visibility rule drives.
   */
  public SavedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, FrameLayout error_layout, ErrorRetryView emptyStateView,
      RecyclerView recyclerView, View savedHomesEmptyView, View savedSearchEmptyView,
      ErrorRetryView errorRetryView, SwipeRefreshLayout swipeRefreshLayout,
      TabBarView tabBarView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.savedHomesEmptyView = savedHomesEmptyView;
    this.savedSearchEmptyView = savedSearchEmptyView;
    this.errorRetryView = errorRetryView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabBarView = tabBarView;
  }

  public static SavedFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (SavedFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saved, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setSavedItem(HomesSearchesViewModel savedItem);
}
