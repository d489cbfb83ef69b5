/*
 * Abstract binding for the dialog layout. It keeps the title, item list, subtitle, message,
 * confirm and cancel views as final fields and declares a setter for a DialogViewModel, which the
 * concrete binding implements. Callers get an instance through inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c.a.a.c.dialog.DialogViewModel;

import com.veldavan.veldavan.R;

public abstract class DialogViewBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView itemsRecycler;
    public final TextView subtitleText;
    public final TextView messageText;
    public final Button confirmButton;
    public final TextView cancelText;
    public DialogViewModel agentInfo;

    public DialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, TextView titleText, RecyclerView itemsRecycler, TextView subtitleText, TextView messageText, Button confirmButton, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemsRecycler = itemsRecycler;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.cancelText = cancelText;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated view is also added to
     * root. The component comes from DataBindingUtil's default, so binding adapters registered
     * there apply to this layout.
     */
    public static DialogViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogViewBinding) inflateInternal(inflater, R.layout.view_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAgentInfo(DialogViewModel agentInfo);
}
