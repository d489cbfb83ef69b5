/*
 * Drives a save button from a LoadingItem. While the item reports loading, the button is dimmed to
 * half alpha and labelled "Saving..."; otherwise it reads "Save". setVariable registers the item
 * as local field 0, and onFieldChange maps field ids 0, 156 and 30 to dirty bits. executeBindings
 * reads isLoading, updates alpha only for bits in 0xb, and updates the text for any bit in 0xf.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.loading.state.LoadingItem;

public class SaveButtonBinding2 extends HomeOwnerDetailsFooterBinding {
  // views
  public final LinearLayout rootLayout;

  // bit 0: item, bit 1: alpha source, bit 2: text source, bit 3: full rebind
  public long mDirtyFlags = -1;

  public SaveButtonBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // Two slots and no id table: slot 0 is the root layout and slot 1 is the action button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private SaveButtonBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1,
        (Button) bindings[1]);
    this.actionButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Full-rebind bit, included in both the alpha mask 0xb and the text mask 0xf.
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
    if (289 == variableId) {
      // Registering the item as local field 0 routes its property changes to onFieldChange.
      updateRegistration(0, (LoadingItem) variable);
      this.item = (LoadingItem) variable;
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
        return setItem0((LoadingItem) object,
            fieldId);
      }
    }
    return false;
  }

  private boolean setItem0(final LoadingItem object,
      final int fieldId) {
    boolean x = true;
    // Field id 156 sets only the alpha bit. Field id 30 sets 0x4, which only the text mask 0xf
    // covers, so it relabels the button without touching alpha.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return x;
    } else if (fieldId == 156) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return x;
    } else if (fieldId == 30) {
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
    boolean itemIsLoading = false;
    String itemIsLoadingAndroidStringSave = null;
    float itemIsLoadingActionButtonAndroidAttrAlpha5f0f1f = 0;
    // Takes a snapshot of the flags and clears them under the lock, so changes raised during this
    // pass wait for the next one.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final LoadingItem item = this.item;

    if ((dirtyFlags & 0xfL) != 0) {

      // For example, flags 0x4 skip this block, so alpha keeps its last value while the text is
      // recomputed.
      if ((dirtyFlags & 0xbL) != 0) {
        // A null item counts as not loading, which gives alpha 1.0.
        if (item != null) {
          // read item.isLoading
          itemIsLoading = item.isLoading();
        }
        if ((dirtyFlags & 0xbL) != 0) {
          if (itemIsLoading) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }

        // read item.isLoading ? 0.5f : 1.0f
        itemIsLoadingActionButtonAndroidAttrAlpha5f0f1f = itemIsLoading ? 0.5f : 1.0f;
      }
      if ((dirtyFlags & 0xfL) != 0) {

        if (item != null) {
          // isLoading is called again here because flags 0x4 alone skip the earlier read; a null
          // item leaves the text null, so the label is set to null text.
          itemIsLoadingAndroidStringSave = item.isLoading() ? "Saving..." : "Save";
        }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // setAlpha runs only when the build SDK is 11 or later; on older builds alpha stays
      // unchanged.
      if (getBuildSdkInt() >= 11) {
        this.actionButton.setAlpha(itemIsLoadingActionButtonAndroidAttrAlpha5f0f1f);
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, itemIsLoadingAndroidStringSave);
    }
  }
}
