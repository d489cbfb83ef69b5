/*
 * Binds a MortgageForecastItem to a row that shows formatted six- and twelve-month forecasts and
 * shows or hides its container by loan amount. setModel registers the item as observable slot 0
 * and marks it dirty. Property changes reach onChangeModel, which sets one bit per field id.
 * executeBindings later snapshots and clears the bits and rewrites only the views whose mask
 * overlaps them. Bit 0x1 (whole model) and bit 0x10 (full invalidate) appear in every mask, so
 * either one refreshes all three bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.veldavan.veldavan.R;
import app.equity.forecast.MortgageForecastItem;

public class DividerItemBinding extends EquityDebtSummaryBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final RelativeLayout containerLayout;
    public long dirtyFlags = -1;

    static {
        // Only the divider needs an id mapping, into slot 4; the constructor reads the other views
        // from slots 0 to 3.
        viewIdMap.put(R.id.divider, 4);
    }

    public DividerItemBinding(DataBindingComponent root, View views) {
        this(root, views, mapBindings(root, views, 5, null, viewIdMap));
    }

    private DividerItemBinding(DataBindingComponent root, View views, Object[] bindings) {
        super(root, views, 1, (FrameLayout) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[3];
        this.containerLayout.setTag(null);
        views.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // No field id sets 0x10, so it marks a full rebind; every mask in executeBindings
            // includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MortgageForecastItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 80 sets 0x2 (six-month text), 81 sets 0x4 (twelve-month text) and 95 sets 0x8
     * (container visibility). Any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeModel(MortgageForecastItem modelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (289 == variableId) {
                setModel((MortgageForecastItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(MortgageForecastItem Model) {
        // Registering under local id 0 routes this item's change notifications to onFieldChange
        // case 0. The field is stored before 0x1 is marked, so the rebind reads the new item.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a change that arrives during the
        // update sets fresh bits that stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelTwelveMonthForecastInf = null;
        boolean modelLoanAmountEq = false;
        MortgageForecastItem model = this.model;
        String modelSixMonthForecastInfl = null;
        int containerLayoutAndroidVis = 0;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x15 is 0x10|0x4|0x1. For example, a change to field 81 alone gives flags 0x4. That
            // passes this test and the valueText write, but it fails the 0x13 and 0x19 tests, so
            // the other two views are not touched.
            if ((dirtyFlags & 0x15L) != 0L) {
                if (model != null) {
                    Integer twelveMonthForecast = model.getTwelveMonthForecast();
                    if (twelveMonthForecast != null) {
                        // A null model or a null forecast leaves the string null, and null is what
                        // setText then receives.
                        modelTwelveMonthForecastInf = app.util.FormatCurrencyKt.formatCurrency(twelveMonthForecast);
                    }
                }
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                if (model != null) {
                    Integer loanAmount = model.getPropertyModel().getLoanAmount();
                    // A null loan amount leaves the flag false, so only an exact zero hides the
                    // container; a null model also leaves it VISIBLE.
                    modelLoanAmountEq = loanAmount != null && loanAmount.intValue() == 0;
                }
            }
            if ((dirtyFlags & 0x13L) != 0L) {
                if (model != null) {
                    Integer sixMonthForecast = model.getSixMonthForecast();
                    if (sixMonthForecast != null) {
                        modelSixMonthForecastInfl = app.util.FormatCurrencyKt.formatCurrency(sixMonthForecast);
                    }
                }
            }
        }
        // the row is hidden when there is no loan
        if ((dirtyFlags & 0x19L) != 0L) {
            containerLayoutAndroidVis = modelLoanAmountEq ? View.GONE : View.VISIBLE; }
        if ((dirtyFlags & 0x13L) != 0L) {
            // labelText receives the six-month forecast and valueText receives the twelve-month
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, modelSixMonthForecastInfl); }
        if ((dirtyFlags & 0x15L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelTwelveMonthForecastInf); }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.containerLayout.setVisibility(containerLayoutAndroidVis);
        }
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
}
