/*
 * Abstract binding for the address result layout that exposes its two text views and a ResultItem
 * slot. The abstract setViewModel is left to a concrete subclass, which does the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.search.result.ResultItem;

public abstract class AddressResultBinding extends ViewDataBinding {

    /**
     * Inflates view_address_result with the default binding component. When attach is false, root
     * only supplies layout parameters and the view is not added to it.
     */
    public static AddressResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflateInternal(inflater, R.layout.view_address_result, root, attach, DataBindingUtil.getDefaultComponent());
    }

    public AddressResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressText
        , TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.detailText = detailText;
    }

    public final TextView addressText;
    public final TextView detailText;
    public ResultItem data;

    public abstract void setViewModel(ResultItem viewModel);
}
