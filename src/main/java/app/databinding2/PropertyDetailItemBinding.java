/*
 * Abstract binding for one property detail row. It keeps the label text, icon and value text as
 * final fields, plus a SummaryViewModel whose setter is left to the concrete binding. inflate
 * builds view_property_detail_item with the default binding component and casts the result to this
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.summary.SummaryViewModel;

import com.veldavan.veldavan.R;

public abstract class PropertyDetailItemBinding extends ViewDataBinding {
    public final TextView labelText;
    public final ImageView iconImage;
    public final TextView valueText;
    /**
     * This class never assigns it, so it reads null until a concrete binding sets it.
     */
    public SummaryViewModel detailItem;

    public PropertyDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, ImageView iconImage, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    public static PropertyDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PropertyDetailItemBinding) inflateInternal(inflater, R.layout.view_property_detail_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setDetailItem(SummaryViewModel detailItem);
}
