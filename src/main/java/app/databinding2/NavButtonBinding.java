/*
 * Connects a floating action button to a BackToTopItem's scroll-to-top action. setItem registers
 * the item and marks it dirty, but executeBindings attaches clickListener to the button only on a
 * full rebind, because the listener reads this.item when the click happens. Clicks go through the
 * OnClickListener wrapper to _internalCallbackOnClick, which invokes the item's scroll function
 * when an item is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.generated.callback.OnClickListener;
import app.backtotop.BackToTopItem;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veldavan.veldavan.R;

public class NavButtonBinding extends BackToTopBinding implements OnClickListener.Listener {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navButton, 1);
  }

  // views
  public final FrameLayout rootLayout;

  /**
   * Created once in the constructor with callback id 1; it forwards clicks to
   * _internalCallbackOnClick.
   */
  public final View.OnClickListener clickListener;

  // bit 0: item, bit 1: full rebind
  public long mDirtyFlags = -1;

  public NavButtonBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private NavButtonBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1,
        (FloatingActionButton) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Created before invalidateAll, so the field is already set when a rebind attaches it.
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only one executeBindings tests, so only a full rebind reattaches the
      // listener; item changes (0x1) need no view update.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only id 289 is accepted and passed to setItem; other ids return false.
    if (289 == variableId) {
      setItem(
          (BackToTopItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(final BackToTopItem Item) {
    updateRegistration(0, Item);
    this.item = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(289);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0: {
        return setItem1((BackToTopItem) object,
            fieldId);
      }
    }
    return false;
  }

  private boolean setItem1(final BackToTopItem object,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The button is looked up by id under the root on each full rebind.
      this.rootLayout.findViewById(R.id.navButton).setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(final int id, final View obj) {
    // Reads the current item at click time, so a later setItem changes the action without a
    // rebind; a null item makes the click do nothing.
    final BackToTopItem item = this.item;
    final boolean ActivityitemJavaLangObjectNull = item != null;
    if (ActivityitemJavaLangObjectNull) {
      item.getScrollToTopFunc().invoke();
    }
  }
}
