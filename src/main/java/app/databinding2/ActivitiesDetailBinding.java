/*
 * Keeps direct references to the views of the activities detail layout: an empty-state text, a
 * list, a tab bar and an icon. Callers can then reach those views without looking them up by id.
 * The static inflate method builds the layout and returns its binding, and a concrete subclass
 * supplies the rebinding logic.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class ActivitiesDetailBinding extends ViewDataBinding {
    public final TextView noDataView;
    public final RecyclerView recyclerView;
    public final TabBarView tabBarView;
    public final ImageView yelpIcon;
    /**
     * The super constructor receives the layout's root view and the number of observable slots.
     * Only four of the six views passed in are kept as fields.
     */
    public ActivitiesDetailBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout activitiesTabBarContainer
        , TextView noDataView
        , RecyclerView recyclerView
        , TabBarView tabBarView
        , TextView titleText
        , ImageView yelpIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
        this.tabBarView = tabBarView;
        this.yelpIcon = yelpIcon;
    }

    /**
     * This uses the default binding component. When attachToRoot is true, the inflated layout is
     * added to root before the binding is returned.
     */
    public static ActivitiesDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_activities_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
