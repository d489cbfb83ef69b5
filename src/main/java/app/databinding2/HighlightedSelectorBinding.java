/*
 * Declares the binding for the view_highlighted_selector layout: a card with a title text view,
 * plus a field for the bound TabItemModel. A generated subclass fills in the binding logic, and
 * inflate creates it through the data binding library with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.tabs.item.TabItemModel;
import com.veldavan.veldavan.R;

public abstract class HighlightedSelectorBinding extends ViewDataBinding {
  public TabItemModel mViewModel;

  public final CardView cardView;
  public final TextView titleText;

  public HighlightedSelectorBinding(Object bindingComponent, View view, int i, CardView cardView, TextView textView) {
    super(bindingComponent, view, i);
    this.cardView = cardView;
    this.titleText = textView;
  }

  /**
   * The result is cast to this abstract type, because the library returns the concrete binding for
   * the layout.
   */
  public static HighlightedSelectorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return (HighlightedSelectorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_highlighted_selector, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
