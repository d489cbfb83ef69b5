/*
 * Binding for the view_home_improvement_adjusted_value layout. It keeps no child view references
 * and receives its data as a SelectableItem through the abstract setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.home.improvement.item.SelectableItem;

public abstract class HomeImprovementAdjustedValueBinding extends ViewDataBinding {
  /**
   * Holds the bound SelectableItem, null until assigned. Since no child fields are kept, the
   * layout's views are reachable only through the root.
   */
  public SelectableItem mAdjustedValue;

  public HomeImprovementAdjustedValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(SelectableItem model);

  @NonNull
  public static HomeImprovementAdjustedValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_home_improvement_adjusted_value, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
