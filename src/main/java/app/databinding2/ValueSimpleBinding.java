/*
 * Declares the binding for a simple title and value row, exposing both TextViews and holding a
 * protected ValueItemViewModel. getViewModel reads that model and a subclass's setViewModel sets
 * it. The constructor also takes a LinearLayout but keeps only the two text views. inflate builds
 * the binding from view_value_simple with the default component and accepts a null parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.value.ValueItemViewModel;
import com.veldavan.veldavan.R;

public abstract class ValueSimpleBinding extends ViewDataBinding {
  protected ValueItemViewModel viewModel;

  public final TextView titleText;
  public final TextView valueText;

  public ValueSimpleBinding(Object bindingComponent, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout) {
    super(bindingComponent, view, i);
    this.titleText = textView;
    this.valueText = textView2;
  }

  public abstract void setViewModel(ValueItemViewModel valueItemViewModel);

  public ValueItemViewModel getViewModel() {
    return viewModel;
  }

  public static ValueSimpleBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return (ValueSimpleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_value_simple, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
