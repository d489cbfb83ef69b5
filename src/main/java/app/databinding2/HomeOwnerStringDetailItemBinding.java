/*
 * Binding base for one editable string row of the home-owner details. It wraps a
 * BackPressAwareEditText and a public HomeOwnerStringViewModel field. Instances come from inflate,
 * which builds view_home_owner_string_detail_item.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.a.a.d.b.homeownerstring.HomeOwnerStringViewModel;

import com.veldavan.veldavan.common.views.BackPressAwareEditText;

public abstract class HomeOwnerStringDetailItemBinding extends ViewDataBinding{
    @NonNull
    public final com.veldavan.veldavan.common.views.BackPressAwareEditText editText;
    /**
     * Public and mutable with no setter in this class, so assigning it directly does not by itself
     * schedule a rebind.
     */
    @Nullable
    public HomeOwnerStringViewModel viewModel;
    public HomeOwnerStringDetailItemBinding(Object _bindingComponent, View _root, int
            _localFieldCount, final BackPressAwareEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    /**
     * Uses the default binding component. Root may be null when the caller attaches the view
     * itself.
     */
    public static HomeOwnerStringDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean
                                                                   attachToRoot) {
        return inflateInternal(inflater, com.veldavan.veldavan.R.layout
                .view_home_owner_string_detail_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
