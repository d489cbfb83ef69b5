/*
 * Abstract data-binding holder for the no-result layout. It keeps the text view found in that
 * layout and a NoResultItem model, and leaves setModel to a concrete subclass that pushes the
 * model into the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.search.noresult.NoResultItem;

public abstract class AddressNoResultBinding extends ViewDataBinding {

    public final TextView text;

    public NoResultItem model;

    public AddressNoResultBinding(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public abstract void setModel(NoResultItem model);

    /**
     * Inflates view_address_no_result with the default binding component and casts the result.
     * With attachToRoot true the new views are added to root.
     */
    public static AddressNoResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AddressNoResultBinding) inflateInternal(inflater, R.layout.view_address_no_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
