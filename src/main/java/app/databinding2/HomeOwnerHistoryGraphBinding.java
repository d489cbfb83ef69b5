/*
 * Keeps the homeowner history graph's composite chart and the highlighted selector bar shown with
 * it. The static inflate method builds the layout and returns the binding that holds both views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.controls.compositeChart.CompositeChart;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.highlightedSelectorBar.HighlightedSelectorBarView;

public abstract class HomeOwnerHistoryGraphBinding extends ViewDataBinding {
    public final CompositeChart compositeChart;
    public final HighlightedSelectorBarView selectorBar;
    /**
     * Both views are stored exactly as passed, and the super constructor gets the root and the
     * slot count.
     */
    public HomeOwnerHistoryGraphBinding(Object bindingComponent, View root, int localFieldCount
        , CompositeChart compositeChart
        , HighlightedSelectorBarView selectorBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.compositeChart = compositeChart;
        this.selectorBar = selectorBar;
    }

    /**
     * root may be null. LayoutInflater then does not attach the view, whatever attachToRoot says,
     * and the caller must add the returned root to a parent itself.
     */
    public static HomeOwnerHistoryGraphBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_home_owner_history_graph, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
