/*
 * Abstract base that keeps the layout's two tab bar views, tabBarView and tabBarViewLarge, as
 * final fields. They are set once from the views the concrete binding extracts from the inflated
 * tree.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class TabBarsBinding extends ViewDataBinding {
  public final TabBarView tabBarView;

  public final TabBarView tabBarViewLarge;

  public TabBarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabBarView tabBarView, TabBarView tabBarViewLarge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBarView = tabBarView;
    this.tabBarViewLarge = tabBarViewLarge;
  }
}
