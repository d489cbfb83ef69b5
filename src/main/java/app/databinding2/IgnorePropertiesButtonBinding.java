/*
 * Abstract binding for the ignore-properties button layout. It exposes a progress bar, a container
 * frame and a text view, plus an IgnoreStatusViewModel field for code that drives the button's
 * state.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.property.ignore.IgnoreStatusViewModel;

public abstract class IgnorePropertiesButtonBinding extends ViewDataBinding {

    public IgnoreStatusViewModel model;

    public final ProgressBar progress;
    public final FrameLayout container;
    public final TextView text;

    public IgnorePropertiesButtonBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progress, FrameLayout container, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.progress = progress;
        this.container = container;
        this.text = text;
    }

    /**
     * Inflates view_ignore_properties_button with the default binding component and casts the
     * result. With attachToRoot true the button views are added to root.
     */
    public static IgnorePropertiesButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (IgnorePropertiesButtonBinding) inflateInternal(inflater, R.layout.view_ignore_properties_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
