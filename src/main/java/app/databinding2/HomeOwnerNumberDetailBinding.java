/*
 * Abstract binding for a homeowner number detail row. It holds an editable field, a title and a
 * value text view, plus a HomeOwnerNumberViewModel field. It declares no setModel, so nothing in
 * this class pushes the model into the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

import c.a.a.d.b.homeownernumber.HomeOwnerNumberViewModel;

public abstract class HomeOwnerNumberDetailBinding extends ViewDataBinding {

    public final BackPressAwareEditText editText;
    public final TextView title;
    public final TextView value;

    public HomeOwnerNumberViewModel model;

    public HomeOwnerNumberDetailBinding(Object bindingComponent, View root, int localFieldCount, BackPressAwareEditText editText, TextView title, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.title = title;
        this.value = value;
    }

    /**
     * Inflates view_home_owner_number_detail_item with the default binding component and casts the
     * result. With attachToRoot true the row is added to root.
     */
    public static HomeOwnerNumberDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeOwnerNumberDetailBinding) inflateInternal(inflater, R.layout.view_home_owner_number_detail_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
