/*
 * Abstract binding for the home owner dashboard screen that exposes a loading container, an
 * error-retry view and a RecyclerView. A concrete subclass implements the abstract setter for the
 * HomeOwnerViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.error.HomeownerErrorRetryView;

import app.homeowner.dashboard.HomeOwnerViewModel;

public abstract class HomeOwnerDashboardBinding extends ViewDataBinding {

    public static HomeOwnerDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // Inflates fragment_home_owner_dashboard with the default binding component. The explicit
        // cast restates the generic result of inflateInternal.
        return (HomeOwnerDashboardBinding) inflateInternal(inflater, R.layout.fragment_home_owner_dashboard, root, attach, DataBindingUtil.getDefaultComponent());
    }

    public HomeOwnerDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView errorContainer
        , FrameLayout loadingContainer
        , HomeownerErrorRetryView errorRetry
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.errorRetry = errorRetry;
        this.recyclerView = recyclerView;
    }

    public final FrameLayout loadingContainer;
    public final HomeownerErrorRetryView errorRetry;
    public final RecyclerView recyclerView;
    /**
     * setViewModel is the declared entry point for supplying the model. The field itself is public
     * and is not written by any code in this class.
     */
    public HomeOwnerViewModel mViewModel;

    public abstract void setViewModel(HomeOwnerViewModel viewModel);
}
