/*
 * Typed holder for the view_gallery_photo layout, exposing a zoomable PhotoView alongside a plain
 * ImageView. A subclass passes both views through the constructor, and inflate creates instances.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.veldavan.veldavan.R;

public abstract class GalleryPhotoBinding extends ViewDataBinding{
    public final com.github.chrisbanes.photoview.PhotoView photoView;
    public final android.widget.ImageView imageView;
    public GalleryPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, final
                                  PhotoView photoView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.imageView = imageView;
    }

    /**
     * Inflates view_gallery_photo via inflateInternal with the default binding component.
     */
    public static GalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_gallery_photo, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
