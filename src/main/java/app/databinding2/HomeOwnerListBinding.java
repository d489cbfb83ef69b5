/*
 * Abstract binding for the home-owner list fragment layout, inflated by inflateView from
 * R.layout.fragment_home_owner_list. It keeps an image view, the RecyclerView and the
 * SwipeRefreshLayout as public final fields. These fields are set once in the constructor from the
 * matching parameters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class HomeOwnerListBinding extends ViewDataBinding {

    /**
     * Subclasses must pass the views in exactly this parameter order, because each field is taken
     * from its position.
     */
    public HomeOwnerListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView
        , android.widget.FrameLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public final android.widget.ImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * The cast throws ClassCastException if the runtime maps fragment_home_owner_list to a binding
     * class other than a HomeOwnerListBinding subclass.
     */
    public static HomeOwnerListBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (HomeOwnerListBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.fragment_home_owner_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
