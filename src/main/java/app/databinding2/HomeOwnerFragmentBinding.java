/*
 * Abstract base for the homeowner fragment layout. It holds the error retry view, the content
 * container and the current HomeOwnerViewModel. HomeOwnerErrorBinding in this package fills these
 * in and implements setModel to toggle their visibility.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.error.HomeownerErrorRetryView;

import app.homeowner.HomeOwnerViewModel;

public abstract class HomeOwnerFragmentBinding extends ViewDataBinding {

    public final HomeownerErrorRetryView errorView;

    public final FrameLayout container;

    public HomeOwnerViewModel model;

    public HomeOwnerFragmentBinding(Object bindingComponent, View root, int localFieldCount, HomeownerErrorRetryView errorView, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.errorView = errorView;
        this.container = container;
    }

    public abstract void setModel(HomeOwnerViewModel model);

    /**
     * Inflates fragment_home_owner with the default binding component. The result is whatever
     * binding the library builds for that layout, cast to this base type.
     */
    public static HomeOwnerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeOwnerFragmentBinding) inflateInternal(inflater, R.layout.fragment_home_owner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
