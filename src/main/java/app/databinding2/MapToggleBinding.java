/*
 * Abstract binding for the map toggle layout that exposes its TabBarView. No model field or
 * setModel is declared here.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class MapToggleBinding extends ViewDataBinding {

    public final TabBarView tabBar;

    public MapToggleBinding(Object bindingComponent, View root, int localFieldCount, TabBarView tabBar) {
        super(bindingComponent, root, localFieldCount);
        this.tabBar = tabBar;
    }

    /**
     * Inflates view_map_toggle with the default binding component and casts the result. With
     * attachToRoot true the tab bar layout is added to root.
     */
    public static MapToggleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (MapToggleBinding) inflateInternal(inflater, R.layout.view_map_toggle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
