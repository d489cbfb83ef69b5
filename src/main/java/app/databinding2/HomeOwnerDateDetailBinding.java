/*
 * Abstract binding for one date-detail item row, inflated from
 * R.layout.view_home_owner_date_detail_item. It exposes a BackPressAwareEditText and a
 * DateDetailViewModel slot named mModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.homeowner.edit.date.DateDetailViewModel;

import com.veldavan.veldavan.R;

public abstract class HomeOwnerDateDetailBinding extends ViewDataBinding {

    public HomeOwnerDateDetailBinding(Object bindingComponent, View root, int localFieldCount
        , com.veldavan.veldavan.common.views.BackPressAwareEditText editText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    public final com.veldavan.veldavan.common.views.BackPressAwareEditText editText;

    /**
     * This field is non-final with no initializer, so it reads null until assigned.
     */
    public DateDetailViewModel mModel;

    /**
     * With attachToParent true, the inflated root is added to parent; with false, parent only
     * supplies layout parameters for it.
     */
    public static HomeOwnerDateDetailBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (HomeOwnerDateDetailBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_home_owner_date_detail_item, parent, attachToParent
            , DataBindingUtil.getDefaultComponent());
    }

}
