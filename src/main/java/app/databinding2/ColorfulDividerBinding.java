/*
 * Binding for the view_colorful_divider layout, with no model and no child view fields, so callers
 * work only with the root view.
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

public abstract class ColorfulDividerBinding extends ViewDataBinding {
  public ColorfulDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with a null root, no parent layout
   * parameters are applied.
   */
  @NonNull
  public static ColorfulDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_colorful_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
