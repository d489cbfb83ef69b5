/*
 * Declares a binding with no views or variables for the view_divider layout. inflate builds it
 * with the default component, and SingleImageBinding extends this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class ViewDividerBinding extends ViewDataBinding {

  public ViewDividerBinding(Object bindingComponent, View view, int i) {
    super(bindingComponent, view, i);
  }

  public static ViewDividerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return (ViewDividerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_divider, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
