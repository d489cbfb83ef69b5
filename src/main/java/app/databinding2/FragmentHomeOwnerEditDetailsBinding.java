/*
 * Base binding for the home-owner edit-details screen, exposing its header view, footer view and
 * RecyclerView. A concrete subclass maps the inflated views and hands them to the constructor, and
 * inflate is the entry point that builds fragment_home_owner_edit_details.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.homeOwner.editDetails.footer.HomeOwnerEditDetailsFooterView;
import com.veldavan.veldavan.homeOwner.editDetails.header.HomeOwnerEditDetailsHeaderView;

public abstract class FragmentHomeOwnerEditDetailsBinding extends ViewDataBinding{
    @NonNull
    public final HomeOwnerEditDetailsFooterView footerView;
    @NonNull
    public final HomeOwnerEditDetailsHeaderView headerView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its set of observable slots
     * from it. The views arrive as footer, header, list, which differs from the field order.
     */
    public FragmentHomeOwnerEditDetailsBinding(Object _bindingComponent, View _root, int
            _localFieldCount, HomeOwnerEditDetailsFooterView footerView,
            HomeOwnerEditDetailsHeaderView headerView, RecyclerView
            recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates fragment_home_owner_edit_details via inflateInternal with the default binding
     * component. When root is null, nothing is attached.
     */
    public static FragmentHomeOwnerEditDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot
                                   ) {
        return inflateInternal(inflater, com.veldavan.veldavan.R.layout.fragment_home_owner_edit_details,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
