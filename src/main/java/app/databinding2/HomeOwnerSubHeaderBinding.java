/*
 * Abstract binding for the view_home_owner_sub_header layout that keeps its title TextView and a
 * SubHeaderItem; subclasses implement setItem, and inflate creates the concrete binding from the
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.findagent.header.SubHeaderItem;

import com.veldavan.veldavan.R;

public abstract class HomeOwnerSubHeaderBinding extends ViewDataBinding {
  public final TextView titleView;

  /**
   * Has no initializer, so it is null until a setter or a direct write assigns it.
   */
  public SubHeaderItem item;

  public HomeOwnerSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(SubHeaderItem item);

  public static HomeOwnerSubHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (HomeOwnerSubHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_owner_sub_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
