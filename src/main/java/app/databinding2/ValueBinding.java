/*
 * Abstract binding for the value list layout. It keeps the RecyclerView as a final field and an
 * AvmListModel variable, which getValueModel reads back and the abstract setValueModel supplies.
 * inflate builds view_value with the default binding component, and the model reads null until a
 * concrete setter assigns it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.avm.list.AvmListModel;

import com.veldavan.veldavan.R;

public abstract class ValueBinding extends ViewDataBinding {
    public final RecyclerView valueRecycler;
    public AvmListModel mValueModel;

    public ValueBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView valueRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueRecycler = valueRecycler;
    }

    public static ValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ValueBinding) inflateInternal(inflater, R.layout.view_value, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public AvmListModel getValueModel() {
        return mValueModel;
    }

    public abstract void setValueModel(AvmListModel valueModel);
}
