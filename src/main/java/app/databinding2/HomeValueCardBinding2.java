/*
 * Abstract binding for an improve-home-value card. It exposes the card's button, texts, image,
 * content frame, card view and lock view as final fields, holds the current
 * ImproveHomeValueViewModel in mData and returns it from getData. setData is left to subclasses,
 * and inflate creates an instance from the improve-home-value card layout with the default binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.homeOwner.lockedView.HomeOwnerLockView;

import app.improve.value.ImproveHomeValueViewModel;

public abstract class HomeValueCardBinding2 extends ViewDataBinding {
    public final Button actionButton;
    
    public final TextView titleView;
    
    public final FrameLayout contentFrame;
    
    public final CardView cardView;
    
    public final ImageView imageView;
    
    public final TextView valueView;
    
    public final TextView descriptionView;
    
    public final HomeOwnerLockView lockView;
    public ImproveHomeValueViewModel mData;

    /**
     * Arguments are matched by position to the views the subclass casts out of its mapped array,
     * so the parameter order must stay in step with that call.
     */
    public HomeValueCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton, TextView titleView, FrameLayout container, CardView cardView, ImageView imageView, TextView valueView, TextView progressTextView, TextView descriptionView, HomeOwnerLockView lockView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        // The container parameter is exposed under the name contentFrame.
        this.contentFrame = container;
        this.cardView = cardView;
        this.imageView = imageView;
        this.valueView = valueView;
        this.descriptionView = descriptionView;
        this.lockView = lockView;
    }

    public static HomeValueCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_improve_home_value_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(@Nullable ImproveHomeValueViewModel data);

    /**
     * Returns mData as stored; it is null until a subclass assigns it.
     */
    @Nullable
    public ImproveHomeValueViewModel getData() {
        return mData;
    }

}
