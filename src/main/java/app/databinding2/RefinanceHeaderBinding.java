/*
 * Typed holder for the refinance header layout, with a title, a subtitle and a FrameLayout named
 * actionFrame. A subclass passes the three views to the constructor, and inflate creates instances
 * from view_refinance_header.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class RefinanceHeaderBinding extends ViewDataBinding{
    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout actionFrame;
    @NonNull
    public final TextView subtitleText;
    /**
     * The two TextViews are separated by the FrameLayout argument. Keep this order, because
     * swapping title and subtitle still compiles.
     */
    public RefinanceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView
            titleText, FrameLayout actionFrame, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionFrame = actionFrame;
        this.subtitleText = subtitleText;
    }

    /**
     * Builds view_refinance_header through inflateInternal with the default binding component.
     */
    public static RefinanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_refinance_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
