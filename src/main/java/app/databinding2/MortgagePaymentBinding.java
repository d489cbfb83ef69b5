/*
 * Binds the equity debt graph layout to a MortgageViewModel and turns its selected payment into
 * three text views: the start month, the principal paid including additional principal, and the
 * remaining balance. setModel registers the model at slot 0 and flags it. Fields 228, 226 and 227
 * each raise their own bit, so only the matching text is rebuilt. executeBindings takes a snapshot
 * of the bits, builds the needed strings from the model's selected payment and writes each text
 * view under its own mask. The chart view is handed to the superclass and is not bound here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.controls.compositeChart.CompositeChart;
import com.veldavan.dal.network.services.mortgage.MortgagePayment;
import com.veldavan.veldavan.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.equity.chart.MortgageViewModel;

public class MortgagePaymentBinding extends EquityDebtGraphBinding {

    /**
     * Only the chart is located by id, into slot 4; slots 1 to 3 are the tagged text views.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.chart, 4);
    }

    /**
     * The constructor fills these from slots 2, 3 and 1; they are fields of this class, not of the
     * superclass.
     */
    public final TextView balanceText;
    public final TextView principalText;
    public final TextView startDateText;

    public final LinearLayout rootLayout;

    /**
     * Bits: 0x1 model, 0x2 field 228, 0x4 field 226, 0x8 field 227, 0x10 invalidateAll. Masks
     * 0x13, 0x19 and 0x15 tie the start date, principal and balance to fields 228, 227 and 226.
     */
    public long dirtyFlags = -1;

    public MortgagePaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private MortgagePaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (CompositeChart) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startDateText = (TextView) bindings[1];
        this.startDateText.setTag(null);
        this.balanceText = (TextView) bindings[2];
        this.balanceText.setTag(null);
        this.principalText = (TextView) bindings[3];
        this.principalText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setModel((MortgageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MortgageViewModel model) {
        // Replaces the previously observed model, so only the current one can mark fields dirty.
        updateRegistration(0, model);
        this.graphData = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MortgageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(MortgageViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the flags and zeroing them in one locked step keeps changes that arrive
            // mid-pass for the next pass.
            this.dirtyFlags = 0;
        }
        MortgageViewModel model = graphData;
        java.lang.String stringValue;
        java.lang.String stringValue1;
        java.lang.String stringSelectedPrincipalJavaLangString;

        // 0x1f covers all five bits, so any change enters the computation block.
        if ((dirtyFlags & 0x1f) != 0) {
            MortgagePayment selectedPayment;
            Date selectedPaymentDate;
            // start date (bits 0x13)
            if ((dirtyFlags & 0x13) != 0 && model != null && (selectedPayment = model.getSelectedPayment()) != null
                    && (selectedPaymentDate = selectedPayment.getDate()) != null) {
                // A new formatter on each pass uses the current default locale and gives the full
                // month name and four-digit year; a missing model, payment or date gives null.
                stringValue = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(selectedPaymentDate);
            } else {
                stringValue = null;
            }

            // principal paid plus additional principal (bits 0x19)
            if ((dirtyFlags & 0x19) != 0 && model != null) {
                MortgagePayment principalPayment = model.getSelectedPayment();
                int selectedPaymentAdditionalPrincipalInt = 0;
                Integer selectedPaymentPrincipalPaid;
                int selectedPaymentPrincipalPaidInt0;
                // A null payment or null principal counts as 0, and so does a missing additional
                // principal, so the sum is formatted whenever the model exists and the mask
                // matches. Example: principal paid 1200 and additional principal null pass 1200 to
                // formatCurrency.
                if (principalPayment != null && (selectedPaymentPrincipalPaid = principalPayment.getPrincipalPaid()) != null) {
                    selectedPaymentPrincipalPaidInt0 = selectedPaymentPrincipalPaid;
                } else {
                    selectedPaymentPrincipalPaidInt0 = 0;
                }
                MortgagePayment additionalPayment = model.getSelectedPayment();
                if (additionalPayment != null) {
                    Integer selectedPaymentAdditionalPrincipal = additionalPayment.getAdditionalPrincipal();
                    if (selectedPaymentAdditionalPrincipal != null) {
                        selectedPaymentAdditionalPrincipalInt = selectedPaymentAdditionalPrincipal;
                    }
                }
                stringSelectedPrincipalJavaLangString = app.util.FormatCurrencyKt.formatCurrency(selectedPaymentPrincipalPaidInt0 + selectedPaymentAdditionalPrincipalInt);
            } else {
                stringSelectedPrincipalJavaLangString = null;
            }

            // balance, "$0" when missing (bits 0x15)
            if ((dirtyFlags & 0x15) != 0 && model != null) {
                MortgagePayment balancePayment = model.getSelectedPayment();
                if (balancePayment != null) {
                    Integer selectedPaymentBalance = balancePayment.getBalance();
                    if (selectedPaymentBalance != null) {
                        stringValue1 = app.util.FormatCurrencyKt.formatCurrency(selectedPaymentBalance);
                        if (stringValue1 == null) {
                            stringValue1 = "$0";
                        }
                    } else {
                        stringValue1 = "$0";
                    }
                } else {
                    stringValue1 = "$0";
                }
            } else {
                stringValue1 = null;
            }
        } else {
            // With no bit set, no view is written below, so these values are never applied.
            stringValue1 = null;
            stringSelectedPrincipalJavaLangString = null;
            stringValue = null;
        }
        if ((dirtyFlags & 0x13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, stringValue);
        }
        // Example: a field 226 change sets only 0x4, so only this balance write runs, and the date
        // and principal keep their text.
        if ((dirtyFlags & 0x15) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, stringValue1);
        }
        if ((dirtyFlags & 0x19) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.principalText, stringSelectedPrincipalJavaLangString);
        }
    }
}
