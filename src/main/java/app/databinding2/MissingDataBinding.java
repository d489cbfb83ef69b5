/*
 * Binding for a missing-data message layout that keeps its message text view and the empty-item
 * model that describes it. A subclass applies the model through setMissingData, and inflate builds
 * the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.mortgage.EmptyItemModel;

import com.veldavan.veldavan.R;

public abstract class MissingDataBinding extends ViewDataBinding {
    public final TextView messageText;
    /**
     * The empty-item model. It is null until assigned.
     */
    public EmptyItemModel missingData;
    public MissingDataBinding(Object bindingComponent, View root, int localFieldCount
        , TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
    /**
     * Subclasses decide how the given model is stored and shown in messageText.
     */
    public abstract void setMissingData(EmptyItemModel emptyItem);

    public static MissingDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // MissingDataBinding.
        return (MissingDataBinding) inflateInternal(inflater, R.layout.view_missing_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
