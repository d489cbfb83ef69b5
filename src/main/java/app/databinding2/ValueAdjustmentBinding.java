/*
 * Abstract binding for the value adjustment layout: it exposes the two text views and a
 * DeepDiveViewModel that a subclass sets through setViewModel, and inflate creates the binding
 * from view_value_adjustment with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.deepdive.DeepDiveViewModel;

public abstract class ValueAdjustmentBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    /**
     * Public and mutable; null until something assigns it.
     */
    public DeepDiveViewModel viewModel;

    /**
     * The text views arrive already found in the layout; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public ValueAdjustmentBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setViewModel(@Nullable DeepDiveViewModel viewModel);

    public static ValueAdjustmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ValueAdjustmentBinding) inflateInternal(inflater, R.layout.view_value_adjustment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
