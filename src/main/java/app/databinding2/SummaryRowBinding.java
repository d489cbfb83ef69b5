/*
 * Binds a MortgagePaymentEstimate to a row with left and right containers. The label and value
 * texts come from the model, and the right container is removed when the model's inner data has no
 * refinance info. setModel registers the model, onFieldChange records each changed property as a
 * bit, and executeBindings updates only the affected views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mortgage.estimate.MortgagePaymentEstimate;

public class SummaryRowBinding extends RefinanceEstimatedPaymentBinding  {

    /**
     * Bits: 0x1 means a new model or a whole-model change, 0x2 is field 290, 0x4 is field 52, 0x8
     * is field 55, and 0x10 is a full refresh.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;


    public SummaryRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SummaryRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 go to the superclass constructor. Slots 0 and 1 are the left and right
        // containers.
        super(bindingComponent, root, 1,
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.label.setTag(null);
        this.value.setTag(null);
        this.leftContainer =  (LinearLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.rightContainer =  (LinearLayout) bindings[1];
        this.rightContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (289 == variableId) {
            setModel((MortgagePaymentEstimate) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setModel(MortgagePaymentEstimate Model) {
        // Re-registering slot 0 moves change tracking to the new model, and bit 0x1 makes every
        // section rebind.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so other slots and unknown field ids return false and
        // schedule no pass.
        if (localFieldId != 0) {
            return false;
        }
        MortgagePaymentEstimate modelVar = (MortgagePaymentEstimate) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 290) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MortgagePaymentEstimate modelVar = model;
        String monthlyPaymentTextValue = null;
        String estimateLabelValue = null;
        int rightContainerVisibility = 0;
        // Each mask is 0x10 | 0x1 plus one property bit: the value text uses 0x8 (0x19), the label
        // uses 0x4 (0x15) and the right container uses 0x2 (0x13). A change to field 52 alone
        // therefore rewrites only the label.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (((dirtyFlags & 0x19L) != 0) && (modelVar != null)) {
                    // read model.monthlyPaymentText
                    monthlyPaymentTextValue = modelVar.getMonthlyPaymentText();
                }
                if (((dirtyFlags & 0x15L) != 0) && (modelVar != null)) {
                    estimateLabelValue = modelVar.getEstimateLabel();
                }
                // rightContainerVisibility defaults to 0 (View.VISIBLE), so the container stays
                // visible for a null model. It becomes GONE, freeing its space, only when
                // getHasRefinanceInfo is false.
                if (((dirtyFlags & 0x13L) != 0) && (modelVar != null) && !modelVar.getModel().getHasRefinanceInfo()) {
                    rightContainerVisibility = View.GONE;
                }
        }

        // With a null model, both texts are set to null.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, monthlyPaymentTextValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, estimateLabelValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.rightContainer.setVisibility(rightContainerVisibility);
        }
    }
}
