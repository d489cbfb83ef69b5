/*
 * Binds a plain FrameLayout that has no variables. The constructor maps one view slot, tags the
 * root with this binding and schedules one rebind. executeBindings only clears the dirty flag, so
 * after that first pass hasPendingBindings reports false.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

public class FrameLayoutBinding2 extends FrameLayoutBinding {
  public long mDirtyFlags = -1;

  public FrameLayoutBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // The 0 declares no observed local fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0,
        (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.frameLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // Nothing to bind
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
