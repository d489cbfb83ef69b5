/*
 * Binds a photo card to a GalleryPhotoItem. setPhoto stores and observes the item, and
 * onFieldChange turns the item's changes into dirty bits. executeBindings loads the item's current
 * image into photoImage and applies the item's scale value as the root view's alpha. Bit 0x1 marks
 * a new item, 0x2 a change to property 14, and 0x4 a full invalidation.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.gallery.item.GalleryPhotoItem;
import app.ui.imagemeta.ImageMetaData;
import common.util.RxUtils;

public class ImageCardBinding extends MiniGalleryPhotoBinding {

    public final ConstraintLayout root;
    public long dirtyFlags = -1;

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Two tagged slots: 0 is the root layout and 1 is the photo view.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1, (ImageView) bindings[1]);
        this.photoImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and is contained in both masks used by executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePhoto((GalleryPhotoItem) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1 and id 14 sets 0x2. Since 0x2 is outside the 0x5 image mask, a change to
     * property 14 only updates the alpha.
     */
    private boolean onChangePhoto(GalleryPhotoItem GalleryPhotoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        GalleryPhotoItem galleryPhotoItem = null;
        boolean set = false;

        if (289 == variableId) {
            set = true;
            galleryPhotoItem = (GalleryPhotoItem) variable;
        }

        if (set) {
            setPhoto(galleryPhotoItem);
        }

        return set;
    }

    @Override
    public void setPhoto(GalleryPhotoItem GalleryPhotoItem) {
        // Points the slot 0 observer at the new item and drops the previous one.
        updateRegistration(0, GalleryPhotoItem);
        this.mPhoto = GalleryPhotoItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalleryPhotoItem GalleryPhotoItemFilePathPhotoVM = this.mPhoto;

        float scaleGalleryPhotoItem = 0.0f;
        ImageMetaData photoFilePath = null;

        if ((flags & 0x7L) != 0) {

            // The image is reloaded only for a new item or a full refresh (0x5), never for a 0x2
            // change alone.
            if ((flags & 0x5L) != 0) {

                if (GalleryPhotoItemFilePathPhotoVM != null) {
                    // read photo.currentImageData()
                    photoFilePath = GalleryPhotoItemFilePathPhotoVM.currentImageData();
                }
            }
            // Scale is read whenever any bit is dirty. With a null item it stays 0.0f, which makes
            // the root fully transparent.
            if (GalleryPhotoItemFilePathPhotoVM != null) {
                // read photo.scale
                scaleGalleryPhotoItem = GalleryPhotoItemFilePathPhotoVM.getScale();
            }

            if ((flags & 0x5L) != 0) {

                // A null item passes a null ImageMetaData to loadImage.
                RxUtils.loadImage(this.photoImage, photoFilePath);
            }
            if ((flags & 0x7L) != 0) {
                // View.setAlpha exists from API level 11, hence the version check.
                if (getBuildSdkInt() >= 11) {
                    this.root.setAlpha(scaleGalleryPhotoItem);
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
