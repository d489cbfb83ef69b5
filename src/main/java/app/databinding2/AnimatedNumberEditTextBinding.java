/*
 * Abstract base that keeps the two child views of the animated-number input layout as final
 * fields. They are set once from the views the concrete binding pulls out of the inflated tree,
 * and the class declares no variables of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.common.views.BackPressAwareEditText;
import com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberView;

public abstract class AnimatedNumberEditTextBinding extends ViewDataBinding {
  public final AnimatedNumberView animatedNumberView;

  public final BackPressAwareEditText editText;

  public AnimatedNumberEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedNumberView animatedNumberView, BackPressAwareEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedNumberView = animatedNumberView;
    this.editText = editText;
  }
}
