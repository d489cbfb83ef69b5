package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    public PropertyDetailItems item;

    public static PropertyDetailItemsBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PropertyDetailItemsBinding)ViewDataBinding.z(inflater
            , R.layout.fragment_property_detail_items, parent, attachToParent, r0.k.f.b);
    }

}
