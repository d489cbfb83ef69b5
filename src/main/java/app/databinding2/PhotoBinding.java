/*
 * Binds a gallery photo layout to a GalleryPhotoItem variable. The layout is a FrameLayout root
 * holding a zoomable PhotoView and an attribution ImageView. The constructors map the three views,
 * pass the two image views to the superclass, register this binding on the root and mark it fully
 * dirty. executeBindings only resets the flags. dirtyFlags is shared by every method: bit 0x1
 * marks a variable or field change, bit 0x2 marks invalidateAll, and hasPendingBindings tests for
 * any set bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gallery.item.GalleryPhotoItem;
import com.github.chrisbanes.photoview.PhotoView;
import com.veldavan.veldavan.R;

public class PhotoBinding extends GalleryPhotoBinding {
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;
    public final FrameLayout photoBindingContainer;

    static {
        SparseIntArray viewIndexes = new SparseIntArray();
        VIEW_INDEXES = viewIndexes;
        viewIndexes.put(R.id.imageView, 1);
        // mapBindings fills three slots. The index map sends the photo view to slot 1 and the
        // attribution image to slot 2, and slot 0 is the FrameLayout.
        VIEW_INDEXES.put(R.id.mlsAttributionImageView, 2);
    }

    public PhotoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_INDEXES));
    }

    private PhotoBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (PhotoView) bindings[1], (ImageView) bindings[2]);
        this.photoBindingContainer = (FrameLayout) bindings[0];
        this.photoBindingContainer.setTag(null);
        // Keeps this binding on the root view under the library's dataBinding key, so it can be
        // retrieved from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and is what the constructor leaves pending.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        GalleryPhotoItem item = (GalleryPhotoItem) object;
        // Field id 0 sets bit 0x1 and returns true. Other field ids are ignored with false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for variable id 289. A non-null value of another type fails the cast
        // with ClassCastException.
        if (289 != variableId) {
            variableSet = false;
        } else {
            GalleryPhotoItem item = (GalleryPhotoItem) variable;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags ends the pending state that hasPendingBindings reports. The views
            // are left as they are.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
