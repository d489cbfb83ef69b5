/*
 * Abstract binding for the back-to-top layout that holds a nullable BackToTopItem and leaves
 * setItem to subclasses.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.backtotop.BackToTopItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veldavan.veldavan.R;

public abstract class BackToTopBinding extends ViewDataBinding {
    @Nullable
    public BackToTopItem item;

    public BackToTopBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton floatingActionButton) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static BackToTopBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.view_back_to_top into root with the default binding component,
        // attaching it only when attachToRoot is true, and returns the binding for that layout.
        return inflateInternal(inflater, R.layout.view_back_to_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable BackToTopItem item);
}
