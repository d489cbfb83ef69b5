/*
 * Binding for a tab bar that exposes a horizontal scroll view, the selector view and the layout
 * holding the tabs. inflate builds the bar and its binding from the layout. No model or variable
 * is kept.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.selector.SelectorView;

public abstract class ViewTabBarBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SelectorView selector;

  @NonNull
  public final LinearLayout tabsLayout;

  public ViewTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView navScrollView, SelectorView selector, LinearLayout navigationContainer) {
    // scrollView gets navScrollView and tabsLayout gets navigationContainer, so field and
    // parameter names differ.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = navScrollView;
    this.selector = selector;
    this.tabsLayout = navigationContainer;
  }

  @NonNull
  public static ViewTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The cast relies on the layout's generated binding extending this class.
    return (ViewTabBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_tab_bar, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
