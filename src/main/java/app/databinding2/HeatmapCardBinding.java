/*
 * Keeps the heatmap card's container frame, legend row and controls row, together with the layer
 * tabs view model. The base constructor receives the root and the observable slot count. inflate
 * builds the card layout and returns its binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.heatmap.scale.LayerTabsViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class HeatmapCardBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final LinearLayout controlsLayout;
    public final LinearLayout legendLayout;
    /**
     * View model for the layer tabs. It is null until assigned.
     */
    public LayerTabsViewModel mHeatmap;
    /**
     * The constructor also takes a tab bar view, but only the container, legend and controls
     * layouts are stored.
     */
    public HeatmapCardBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , LinearLayout legendLayout
        , LinearLayout controlsLayout
        , TabBarView tabBarView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.legendLayout = legendLayout;
        this.controlsLayout = controlsLayout;
    }

    public static HeatmapCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // It uses the default binding component. With attachToRoot true, the card is added to
        // root.
        return inflateInternal(inflater, R.layout.view_heatmap_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
