/*
 * Keeps references to the views of a value detail row: title, icon, value text and footer. It also
 * holds the factor view model. A subclass applies the model through setValue, and getValue reads
 * it back. inflate builds the layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.avm.factor.AvmFactorViewModel;

import com.veldavan.veldavan.R;

public abstract class ValueDetailBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView footerText;
    /**
     * Backing store for getValue. It is null until assigned.
     */
    public AvmFactorViewModel mValueModel;

    public AvmFactorViewModel getValue() {
        // Returns the stored factor model, which may be null.
        return mValueModel;
    }
    /**
     * The constructor also receives a value container layout, but only the four views listed as
     * fields are stored.
     */
    public ValueDetailBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView icon
        , TextView valueText
        , LinearLayout valueContainer
        , TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.valueText = valueText;
        this.footerText = footerText;
    }
    /**
     * Subclasses decide how the factor model is stored and shown in the row's views.
     */
    public abstract void setValue(AvmFactorViewModel value);

    public static ValueDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the row is added to root before the binding is returned.
        return inflateInternal(inflater, R.layout.view_value_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
