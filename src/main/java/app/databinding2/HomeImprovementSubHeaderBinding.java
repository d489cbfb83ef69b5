/*
 * Abstract binding for the view_home_improvement_sub_header layout holding a
 * HomeImprovementSubHeaderModel item, which subclasses set through setItem and which getItem
 * returns; inflate builds the concrete binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.home.improvement.subheader.HomeImprovementSubHeaderModel;

import com.veldavan.veldavan.R;

public abstract class HomeImprovementSubHeaderBinding extends ViewDataBinding {
  /**
   * Protected, so code outside the package and its subclasses reads it only through getItem; it is
   * null until an item is set.
   */
  protected HomeImprovementSubHeaderModel item;

  public HomeImprovementSubHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(HomeImprovementSubHeaderModel item);

  public HomeImprovementSubHeaderModel getItem() {
    return item;
  }

  public static HomeImprovementSubHeaderBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null here; with a null root the layout is inflated without a parent.
    return (HomeImprovementSubHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_improvement_sub_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
