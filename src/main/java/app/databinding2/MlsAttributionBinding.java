/*
 * Binds a grid-photo layout, inside a root ConstraintLayout, that holds a photo, a center
 * guideline and an attribution image. The constructor maps four slots and schedules a rebind.
 * setVariable accepts id 289 as a GalleryPhotoItem, and onFieldChange turns field 0 of local field
 * 0 into a dirty bit. executeBindings writes nothing to the views and only clears mDirtyFlags, so
 * the flags matter only to hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.gallery.item.GalleryPhotoItem;

import com.veldavan.veldavan.R;

public class MlsAttributionBinding extends GridPhotoBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1, 2 and 3 hold the photo, the guideline and the attribution image; the constructor
    // passes them to the superclass in the order guideline, photo, attribution.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.centerGuide, 2);
    sViewsWithIds.put(R.id.mlsAttributionImageView, 3);
  }

  // views
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public MlsAttributionBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MlsAttributionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1,
        (Guideline) bindings[2],
        (ImageView) bindings[1],
        (ImageView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // The cast throws ClassCastException for a value that is not a GalleryPhotoItem; other ids
    // return false.
    if (289 == variableId) {
      final GalleryPhotoItem item = (GalleryPhotoItem) variable;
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
        return setItem0((GalleryPhotoItem) object,
            fieldId);
      }
    }
    return false;
  }

  private boolean setItem0(final GalleryPhotoItem object,
      final int fieldId) {
    // Only field id 0 sets bit 0x1; other ids return false, so no rebind follows.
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
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
