/*
 * Binding for a bottom tab with title, subtitle and value text views and a TextItemModel slot.
 * Subclasses implement setViewModel. getHeavyText hands out the title view, and inflate builds the
 * tab from its layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.measuredtext.TextItemModel;
import com.veldavan.veldavan.R;

public abstract class ViewBottomTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Null until assigned. setViewModel is abstract, so storing the model is left to the subclass.
   */
  public TextItemModel mViewModel;

  public ViewBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable TextItemModel viewModel);

  /** The bold title: the tab's widest form of its text, which MeasuredTextView measures. */
  @NonNull
  public TextView getHeavyText() {
    return titleText;
  }

  @NonNull
  public static ViewBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is marked non-null here. LayoutInflater uses it to give the tab's root its layout
    // parameters.
    return (ViewBottomTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_tab, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
