/*
 * Binding for the view_homeowner_upsell layout, created through inflate with the default binding
 * component. It declares no model and exposes no child view fields, so callers work with the root
 * view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class HomeownerUpsellBinding extends ViewDataBinding {
  public HomeownerUpsellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns the binding rather than the view; its root is the inflated layout.
   */
  @NonNull
  public static HomeownerUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_homeowner_upsell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
