/*
 * Binding for a value footer layout whose one exposed view is a button. The constructor stores the
 * view passed as button under footerButton. inflate builds the layout and the binding together.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class ViewValueFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button footerButton;

  public ViewValueFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerButton = button;
  }

  @NonNull
  public static ViewValueFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The cast holds because the binding generated for this layout extends this class.
    return (ViewValueFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_value_footer, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
