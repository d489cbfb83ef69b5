/*
 * Binding for a search section divider layout, which exposes no views or variables. Its inflate
 * method is the only way it creates the layout and returns a binding for its root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class SearchSectionDividerBinding extends ViewDataBinding {
    public SearchSectionDividerBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SearchSectionDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // It uses the default binding component. With attachToRoot true, the divider is added to
        // root.
        return inflateInternal(inflater, R.layout.view_search_section_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
