/*
 * Abstract binding for the home value header that exposes a title, a subtitle and a content frame,
 * holds a nullable HomeValueViewModel, and leaves setItem to subclasses.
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

import app.dashboard.headervalue.HomeValueViewModel;
import com.veldavan.veldavan.R;

public abstract class HomeValueHeaderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Nullable
    public HomeValueViewModel item;

    /**
     * Parameters are renamed on assignment: titleText stays titleText, frameLayout becomes
     * contentFrame and textView becomes subtitleText. Passing the two TextViews in swapped order
     * would mislabel them.
     */
    public HomeValueHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentFrame = frameLayout;
        this.subtitleText = textView;
    }

    @NonNull
    public static HomeValueHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.view_home_value_header with the default binding component, and root is
        // annotated as non-null here.
        return inflateInternal(inflater, R.layout.view_home_value_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable HomeValueViewModel item);
}
