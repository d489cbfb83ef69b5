/*
 * Holds the icon and the four text views of the home value time comparison layout, plus the
 * property item they show, and inflates the layout through the binding library. A subclass passes
 * the views in constructor order and implements setItem.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.marketsnapshot.HomeOwnerPropertyItem;

import com.veldavan.veldavan.R;

public abstract class HomeValueTimeComparisonBinding extends androidx.databinding.ViewDataBinding {
    public HomeOwnerPropertyItem comparison;
    public final ImageView icon;
    public final TextView valueText;
    public final TextView timeText;
    public final TextView changeText;
    public final TextView labelText;

    /**
     * The views arrive in this order: icon, value, time, change, label. Swapping two TextView
     * arguments would silently swap the fields, because they share a type.
     */
    public HomeValueTimeComparisonBinding(Object bindingComponent, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, i);
        this.icon = imageView;
        this.valueText = textView;
        this.timeText = textView2;
        this.changeText = textView3;
        this.labelText = textView4;
    }

    public static HomeValueTimeComparisonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeValueTimeComparisonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_value_time_comparison, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by a subclass; this class never assigns the comparison field itself.
     */
    public abstract void setItem(HomeOwnerPropertyItem homeOwnerPropertyItem);
}
