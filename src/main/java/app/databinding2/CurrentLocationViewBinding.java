/*
 * Abstract binding for the view_current_location layout, with no variables and no stored views;
 * inflate creates the concrete binding through the data-binding library's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class CurrentLocationViewBinding extends ViewDataBinding {
  public CurrentLocationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CurrentLocationViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the cast requires the layout's
    // binding to be this type.
    return (CurrentLocationViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_current_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
