/*
 * Abstract binding for the toast layout. It keeps the toast's icon view and a ToastMessage model,
 * which a concrete subclass applies to the views through setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.ui.ToastMessage;

public abstract class ToastBinding extends ViewDataBinding {

    public ToastMessage model;

    public final ImageView icon;

    public ToastBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public abstract void setModel(ToastMessage model);

    /**
     * Inflates view_toast with the default binding component and casts the result. With
     * attachToRoot true the toast views are added to root.
     */
    public static ToastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ToastBinding) inflateInternal(inflater, R.layout.view_toast, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
