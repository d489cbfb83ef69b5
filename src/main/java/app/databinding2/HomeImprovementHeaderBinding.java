/*
 * Abstract binding for a header with title and subtitle texts around a FrameLayout container. It
 * holds the views the subclass passes to its constructor and keeps the bound HomeValueItem in
 * mItem, while setHomeImprovement is left to the subclass. inflate builds the binding from the
 * home-improvement header layout.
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

import app.home.improvement.value.HomeValueItem;

public abstract class HomeImprovementHeaderBinding extends ViewDataBinding {
    public final TextView titleView;
    
    public final FrameLayout container;
    
    public final TextView subtitleView;
    public HomeValueItem mItem;

    public HomeImprovementHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView, FrameLayout container, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
    }

    /**
     * root may be null when attachToRoot is false; the inflated view is then returned without a
     * parent.
     */
    public static HomeImprovementHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_home_improvement_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHomeImprovement(@Nullable HomeValueItem homeImprovement);

}
