/*
 * Abstract binding for a single-number layout. It keeps the layout's text view and a
 * NumberTextItem model field, with no setModel declared here.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.ui.number.NumberTextItem;

public abstract class NumberBinding extends ViewDataBinding {

    public final TextView text;

    public NumberTextItem model;

    public NumberBinding(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    /**
     * Inflates view_number with the default binding component and casts the result. With
     * attachToRoot true the view is added to root.
     */
    public static NumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (NumberBinding) inflateInternal(inflater, R.layout.view_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
