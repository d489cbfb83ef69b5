/*
 * Shows a home-value appreciation line in a title text, taken from a HomeValueViewModel. setItem
 * registers the model as local field 0, and onFieldChange maps field ids 0 and 109 to dirty bits.
 * executeBindings reads the model's threshold and formats it through the model's resources into
 * either an appreciation string or a no-data string. The constructor maps four view slots, passes
 * the title, the divider and the image text to the superclass, and schedules a full rebind.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dashboard.headervalue.HomeValueViewModel;

import com.veldavan.veldavan.R;

import java.text.DecimalFormat;

public class HomeValueBinding2 extends HomeValueHeaderBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Places the image text and the divider at slots 2 and 3; slot 0 is the root and slot 1 is the
    // title text.
    sViewsWithIds.put(R.id.imageText, 2);
    sViewsWithIds.put(R.id.divider, 3);
  }

  // views
  public final LinearLayout rootLayout;

  // bit 0: item, bit 1: item threshold, bit 2: full rebind
  public long mDirtyFlags = -1;

  public HomeValueBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private HomeValueBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1,
        (TextView) bindings[1],
        (FrameLayout) bindings[3],
        (TextView) bindings[2]);
    this.titleText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Full-rebind bit; any bit inside 0x7 makes executeBindings rewrite the title.
      mDirtyFlags = 0x4L;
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
          (HomeValueViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(final HomeValueViewModel Item) {
    // Registers the model as local field 0, so its property changes reach onFieldChange.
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
        return setItem1((HomeValueViewModel) object,
            fieldId);
      }
    }
    return false;
  }

  private boolean setItem1(final HomeValueViewModel object,
      final int fieldId) {
    // Field ids 0 and 109 both fall inside the mask 0x7, so either one rewrites the whole title;
    // executeBindings does not tell the two bits apart.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 109) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String itemGetTextAndroidStringHomeValueAppreciationAndroidStringHomeValueNoData = null;
    Float itemThreshold = null;
    // Takes a snapshot of the flags and clears them under the lock, so changes raised during this
    // pass are kept for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final HomeValueViewModel item = this.item;

    // A null item leaves the string null, so the title is set to null text.
    if ((dirtyFlags & 0x7L) != 0 && item != null) {
      // read item.threshold
      itemThreshold = item.threshold;
      // The threshold is unboxed only after the null check; a null threshold selects the no-data
      // string.
      if (itemThreshold != null) {
        final float floatValue = itemThreshold;
        // The pattern ###.# keeps at most one decimal: 3.46 gives "3.5%" and 4.0 gives "4%" before
        // the value goes into the appreciation string. Whatever item.resources.getValue() returns
        // is cast to Resources.
        itemGetTextAndroidStringHomeValueAppreciationAndroidStringHomeValueNoData =
            ((Resources) item.resources.getValue()).getString(R.string.home_value_appreciation,
                new DecimalFormat("###.#").format(Float.valueOf(floatValue)) + "%");
      } else {
        itemGetTextAndroidStringHomeValueAppreciationAndroidStringHomeValueNoData =
            ((Resources) item.resources.getValue()).getString(R.string.home_value_no_data);
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetTextAndroidStringHomeValueAppreciationAndroidStringHomeValueNoData);
    }
  }
}
