/*
 * Abstract binding for the refinance estimated payment row. It keeps a label and a value text view
 * together with a MortgagePaymentEstimate model, which a concrete subclass writes into those views
 * through setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import mortgage.estimate.MortgagePaymentEstimate;

public abstract class RefinanceEstimatedPaymentBinding extends ViewDataBinding {

    public final TextView label;
    public final TextView value;

    public MortgagePaymentEstimate model;

    public RefinanceEstimatedPaymentBinding(Object bindingComponent, View root, int localFieldCount, TextView label, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.value = value;
    }

    public abstract void setModel(MortgagePaymentEstimate model);

    /**
     * Inflates view_refinance_estimated_payment with the default binding component and casts the
     * result. With attachToRoot true the row is added to root.
     */
    public static RefinanceEstimatedPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RefinanceEstimatedPaymentBinding) inflateInternal(inflater, R.layout.view_refinance_estimated_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
