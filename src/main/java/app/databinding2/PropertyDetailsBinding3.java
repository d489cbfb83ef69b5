/*
 * Holds the RecyclerView of the property details layout and inflates that layout through the
 * binding library with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public abstract class PropertyDetailsBinding3 extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;

    public PropertyDetailsBinding3(Object bindingComponent, View view, int i, RecyclerView recyclerView2) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView2;
    }

    /**
     * The cast throws ClassCastException unless view_property_details maps to this type or a
     * subclass.
     */
    public static PropertyDetailsBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PropertyDetailsBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.view_property_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
