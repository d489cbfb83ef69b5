/*
 * Abstract binding for the property-detail items fragment, inflated from
 * R.layout.fragment_property_detail_items by inflate. It exposes a RecyclerView and two text
 * views. Subclasses implement setItem to bind a PropertyDetailItems, which is kept in the
 * protected item field and returned by getItem.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.property.details.PropertyDetailItems;

import com.veldavan.veldavan.R;

public abstract class PropertyDetailItemsBinding extends ViewDataBinding {

    public PropertyDetailItemsBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView firstText
        , android.widget.TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;

    public abstract void setItem(PropertyDetailItems item);

    /**
     * Because it is protected, subclasses and classes in this package can assign it, while other
     * code reads it via getItem. It is null until it is set.
     */
    protected PropertyDetailItems item;

    public PropertyDetailItems getItem() {
        return item;
    }

    public static PropertyDetailItemsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PropertyDetailItemsBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.fragment_property_detail_items, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
