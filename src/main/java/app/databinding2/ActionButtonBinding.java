/*
 * Abstract data-binding base for a view made of a text view and a button. It also holds a
 * NoMlsViewModel model slot, which concrete subclasses set through setModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.place.coverage.NoMlsViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView textView
        , android.widget.Button button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.button = button;
    }

    public final android.widget.TextView textView;
    public final android.widget.Button button;

    public abstract void setModel(NoMlsViewModel model);

    /**
     * This field is public, non-final and has no initializer, so it reads null until something
     * assigns it.
     */
    public NoMlsViewModel model;
}
