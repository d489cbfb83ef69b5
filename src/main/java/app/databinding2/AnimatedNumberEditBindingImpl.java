/*
 * Binds a layout that holds an animated number view and a back-press-aware edit text, with no
 * bound expressions. The public constructor has mapBindings walk the inflated tree into a
 * three-slot array: the root sits at 0 and the two id-mapped views at 1 and 2. It then hands those
 * views to the superclass, tags the root with this binding and marks everything dirty. A rebind
 * only clears the dirty flag, so hasPendingBindings is true only between invalidateAll and the
 * next executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;
import com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberView;

public class AnimatedNumberEditBindingImpl extends AnimatedNumberEditTextBinding {
  /**
   * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is left for
   * the root layout.
   */
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.animatedNumberView, 1);
    viewIdsMap.put(R.id.editText, 2);
  }

  public final RelativeLayout rootLayout;

  /**
   * Starts at -1, so every bit reads as pending. The constructor's invalidateAll then narrows it
   * to 1.
   */
  public long dirtyFlags = -1L;

  public AnimatedNumberEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 3 is the array length: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdsMap));
  }

  private AnimatedNumberEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AnimatedNumberView) bindings[1],
        (BackPressAwareEditText) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
