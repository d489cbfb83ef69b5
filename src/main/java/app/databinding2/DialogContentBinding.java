/*
 * Keeps a dialog body's message text view and a slot for the content model shown in it. The static
 * inflate method builds the layout, and subclasses define how setContent applies the model.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.DialogContentModel;

import com.veldavan.veldavan.R;

public abstract class DialogContentBinding extends ViewDataBinding {
    public final TextView messageText;
    /**
     * Holds the content model for subclasses. It is null until something assigns it.
     */
    public DialogContentModel mContent;
    public DialogContentBinding(Object bindingComponent, View root, int localFieldCount
        , TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
    /**
     * Subclasses decide how the given model is stored and shown.
     */
    public abstract void setContent(DialogContentModel content);

    public static DialogContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the dialog content is added to root.
        return inflateInternal(inflater, R.layout.view_dialog_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
