/*
 * Holds the prompt's two views, its container frame and the select button, for code that uses them
 * directly; a subclass passes in the views found in the layout, and inflate builds the binding
 * from view_map_search_boundary_view with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

/**
 * Binding for the map's search-boundary prompt (layout view_map_search_boundary_view): a button that
 * searches the area in view.
 */
public abstract class ViewMapSearchBoundaryViewBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView selectButton;

    /**
     * localFieldCount is the number of observed objects the subclass tracks.
     */
    public ViewMapSearchBoundaryViewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, TextView selectButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.selectButton = selectButton;
    }

    public static ViewMapSearchBoundaryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ViewMapSearchBoundaryViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_map_search_boundary_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
