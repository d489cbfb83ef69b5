/*
 * Holds the title, value, subtitle and change texts and the container of the value header layout,
 * together with its ValueHeaderViewModel. It inflates the layout through the binding library and
 * leaves setValueHeader to a subclass. getValueHeader reads back the field that the subclass is
 * expected to set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.avm.valueheader.ValueHeaderViewModel;

import com.veldavan.veldavan.R;

public abstract class ValueHeaderBinding extends androidx.databinding.ViewDataBinding {
    public ValueHeaderViewModel mValueHeader;

    /**
     * Returns null until something assigns mValueHeader; the field is public, so it can be
     * replaced from outside a subclass as well.
     */
    public ValueHeaderViewModel getValueHeader() {
        return mValueHeader;
    }
    public final TextView titleText;
    public final TextView valueText;
    public final LinearLayout container;
    public final TextView subtitleText;
    public final TextView changeText;

    /**
     * The TextView arguments are placed by position as title, value, subtitle and change, with the
     * LinearLayout third; reordering them would silently swap the fields.
     */
    public ValueHeaderBinding(Object bindingComponent, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, TextView textView4) {
        super(bindingComponent, view, i);
        this.titleText = textView;
        this.valueText = textView2;
        this.container = linearLayout;
        this.subtitleText = textView3;
        this.changeText = textView4;
    }

    public static ValueHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ValueHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_value_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setValueHeader(ValueHeaderViewModel valueHeaderViewModel);
}
