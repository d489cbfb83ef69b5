/*
 * Abstract binding for a percent detail row made of a back-press-aware edit field and a percent
 * text. It only stores the two views and the mData view-model field for subclasses, and inflate
 * builds it from the home-owner percent detail item layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

import c.a.a.d.b.homeownerpercent.HomeOwnerPercentViewModel;

public abstract class HomeOwnerPercentDetailBinding extends ViewDataBinding {
    public final BackPressAwareEditText input;
    
    public final TextView percentView;
    public HomeOwnerPercentViewModel mData;

    public HomeOwnerPercentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BackPressAwareEditText input, TextView percentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.percentView = percentView;
    }

    /**
     * root may be null when attachToRoot is false, in which case the inflated view gets no parent.
     */
    public static HomeOwnerPercentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_home_owner_percent_detail_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
