/*
 * Abstract binding for a grid photo layout that exposes two image views and is built from
 * R.layout.view_grid_photo.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class GridPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    /**
     * Receives a Guideline as well as the two images but keeps only the images as fields:
     * firstPhoto becomes firstImage and secondPhoto becomes secondImage.
     */
    public GridPhotoBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView firstPhoto, ImageView secondPhoto) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstPhoto;
        this.secondImage = secondPhoto;
    }

    @NonNull
    public static GridPhotoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_grid_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
