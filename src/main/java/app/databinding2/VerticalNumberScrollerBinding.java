/*
 * Exposes only a RecyclerView from view_vertical_number_scroller, stored as numberList. It has no
 * model variable, and inflate builds it through inflateInternal with the default binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public abstract class VerticalNumberScrollerBinding extends ViewDataBinding {
    public final RecyclerView numberList;

    public VerticalNumberScrollerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // The recycler passed in is kept unchanged as numberList.
        this.numberList = recyclerView;
    }

    public static VerticalNumberScrollerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Throws ClassCastException if the layout's generated binding is not this type.
        return (VerticalNumberScrollerBinding) inflateInternal(inflater, R.layout.view_vertical_number_scroller, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
