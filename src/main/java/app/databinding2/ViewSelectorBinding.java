/*
 * Binding for a selector indicator view that holds an AnimationState slot. The concrete subclass
 * implements setViewModel, and inflate builds the view from its layout.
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
import tabs.selector.indicator.AnimationState;

public abstract class ViewSelectorBinding extends ViewDataBinding {
  @NonNull
  public final View selectorView;

  public AnimationState mViewModel;

  public ViewSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view passed as viewRoot becomes selectorView.
    this.selectorView = viewRoot;
  }

  public abstract void setViewModel(@Nullable AnimationState viewModel);

  @NonNull
  public static ViewSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The cast relies on the binding generated for this layout extending this class.
    return (ViewSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_selector, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
