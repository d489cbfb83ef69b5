/*
 * Binds a FindAgentViewModel to a layout with a root FrameLayout, two text views and a button. The
 * constructor maps the views, tags the root with this binding and schedules a full rebind.
 * setVariable stores the model and registers it as observed local field 0. onFieldChange turns the
 * model's property changes into dirty bits, and executeBindings consumes those bits: it reads the
 * title and the description only when their own bit, the item bit or the full-rebind bit is set.
 * mDirtyFlags is the state shared by these methods, and it is read and cleared under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.findagent.FindAgentViewModel;

import com.veldavan.veldavan.R;

public class ButtonWithTextsBinding extends FindAgentBinding {
  /**
   * Maps the button's view id to slot 3 of the bindings array, so mapBindings puts that button
   * where the constructor casts bindings[3].
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 3);
  }

  // views
  public final FrameLayout rootLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  // bit 0: item, bit 1: item title, bit 2: item description, bit 3: full rebind
  public long mDirtyFlags = -1;

  public ButtonWithTextsBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Asks mapBindings for four slots: 0 to 2 hold the root and the two texts, and 3 holds the
    // button listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ButtonWithTextsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 1 is the number of observed local fields; only field 0, the item, is registered, in
    // setVariable.
    super(bindingComponent, root, 1,
        (Button) bindings[3]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryText = (TextView) bindings[1];
    this.primaryText.setTag(null);
    this.secondaryText = (TextView) bindings[2];
    this.secondaryText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-rebind bit 0x8; the masks 0xb and 0xd in executeBindings both include
      // it, so both texts refresh.
      mDirtyFlags = 0x8L;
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
    // Only id 289 is accepted; any other id returns false, so the caller knows the variable was
    // not taken.
    if (289 == variableId) {
      // Registering the new model lets its property changes reach onFieldChange as local field 0.
      updateRegistration(0, (FindAgentViewModel) variable);
      this.item = (FindAgentViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(289);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0: {
        return setItem((FindAgentViewModel) object, fieldId);
      }
    }
    return false;
  }

  private boolean setItem(final FindAgentViewModel object,
      final int fieldId) {
    boolean x = true;
    // Field id 0 marks the item bit, which both text masks include; 266 and 60 mark only the title
    // bit or only the description bit.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return x;
    } else if (fieldId == 266) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return x;
    } else if (fieldId == 60) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return x;
    }
    x = false;
    return x;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String itemTitle = null;
    String itemDescription = null;
    // Taking a snapshot and clearing it under the lock keeps changes that are flagged during this
    // pass for the next rebind.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final FindAgentViewModel item = this.item;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xb covers the item, title and full-rebind bits. For example, flags 0x4 (description only)
      // skip reading the title and leave primaryText untouched.
      if ((dirtyFlags & 0xbL) != 0) {

        // With a null item the string stays null, so the text view is set to null text.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {

        if (item != null) {
          // read item.description
          itemDescription = item.getDescription();
        }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemDescription);
    }
  }
}
