/*
 * Abstract binding for a single mini-gallery photo cell. It keeps the ImageView as a final field
 * and a GalleryPhotoItem variable whose setter the concrete binding provides. Each inflate call
 * builds a fresh view_mini_gallery_photo view and binding with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gallery.item.GalleryPhotoItem;

import com.veldavan.veldavan.R;

public abstract class MiniGalleryPhotoBinding extends ViewDataBinding {
    public final ImageView photoImage;
    public GalleryPhotoItem mPhoto;

    public MiniGalleryPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImage = photoImage;
    }

    public static MiniGalleryPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (MiniGalleryPhotoBinding) inflateInternal(inflater, R.layout.view_mini_gallery_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPhoto(GalleryPhotoItem photo);
}
