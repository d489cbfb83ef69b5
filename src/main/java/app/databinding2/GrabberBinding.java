/*
 * Abstract binding for the grabber layout R.layout.view_grabber; of the two views passed to its
 * constructor, the FrameLayout is kept as grabber.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class GrabberBinding extends ViewDataBinding {

    public GrabberBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView grabberImage
        , android.widget.FrameLayout grabber
    ) {
        super(bindingComponent, root, localFieldCount);
        this.grabber = grabber;
    }

    public final android.widget.FrameLayout grabber;

    /**
     * Inflates through the default binding component. The cast requires the runtime to map this
     * layout to a GrabberBinding subclass, or it throws ClassCastException.
     */
    public static GrabberBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (GrabberBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_grabber, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
