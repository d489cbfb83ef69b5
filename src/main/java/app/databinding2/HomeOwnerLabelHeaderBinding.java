/*
 * Binding for the home owner label header layout. It keeps no view fields, only a public label
 * header item slot, and inflates the layout through the binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.a.a.d.a.labelheader.LabelHeaderItem;

import com.veldavan.veldavan.R;

public abstract class HomeOwnerLabelHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Neither read nor written in this class; whatever binds the header assigns it.
     */
    public LabelHeaderItem labelHeader;

    public HomeOwnerLabelHeaderBinding(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }

    public static HomeOwnerLabelHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeOwnerLabelHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_owner_label_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
