/*
 * Abstract binding for a tutorial layout that keeps four image views as fields and the
 * TutorialViewModel in mData, leaving setData to subclasses; inflate builds it from the tutorial
 * layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.tutorial.TutorialViewModel;

public abstract class TutorialBinding extends ViewDataBinding {
    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public TutorialViewModel mData;

    /**
     * The four images are matched by position and all share the ImageView type, so swapping
     * arguments compiles but stores the wrong views.
     */
    public TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout content, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, CardView contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

    public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_tutorial, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(@Nullable TutorialViewModel data);

}
