/*
 * Keeps the bottom navigation bar's selector view and its outer linear layout as fields, so
 * callers can use them directly. The static inflate method builds the layout with the default
 * binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.selector.SelectorView;

public abstract class BottomNavigationBarBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final SelectorView selectorView;
    /**
     * The root parameter is the inflated top view and goes to the super constructor. root1 is the
     * linear layout that is stored in the root field.
     */
    public BottomNavigationBarBinding(Object bindingComponent, View root, int localFieldCount
        , SelectorView selectorView
        , LinearLayout root1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.selectorView = selectorView;
        this.root = root1;
    }

    public static BottomNavigationBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated bar is added to root before the binding is
        // returned.
        return inflateInternal(inflater, R.layout.view_bottom_navigation_bar, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
