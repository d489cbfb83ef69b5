/*
 * Abstract binding base that holds two text views for a DeepDiveViewModel. The constructor stores
 * both views, and subclasses implement setViewModel; it offers no inflate method of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.deepdive.DeepDiveViewModel;

public abstract class TwoTextBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public DeepDiveViewModel viewModel;

  public TwoTextBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final TextView firstText, final TextView secondText) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(final DeepDiveViewModel deepDiveViewModel);
}
