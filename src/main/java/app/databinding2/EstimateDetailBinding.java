/*
 * Fills an equity card with a headline from describeEquity and a subtitle from currentEquityText.
 * It also sets visibility for a frame and a nested layout, which are removed when loan data is
 * incomplete. setEquity puts the item at observer slot 0. Fields 64, 89 and 88 each mark one of
 * the three outputs, while a whole-item change or invalidate all marks all three. executeBindings
 * clears the bits under the lock and touches only the outputs whose masks match.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.veldavan.R;

import app.equity.home.EquityItem;

public class EstimateDetailBinding extends EstimatedEquityBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // estimatedLabel has an id but no expression, and is placed at slot 5.
        sViewsWithIds.put(R.id.estimatedLabel, 5);
    }
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView3;

    public EstimateDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EstimateDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 5 and 4 go to the base class in its parameter order; 1 is the number of
        // observer slots.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With five flags the invalidate-all bit is 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (289 == variableId) {
            setEquity((EquityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEquity(EquityItem Equity) {
        // Moves observer slot 0 to the new item, dropping the observer on the previous one.
        updateRegistration(0, Equity);
        this.equity = Equity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEquity((EquityItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEquity(EquityItem Equity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int completeVisibility = 0;
        long dirtyFlags = 0;
        java.lang.String earnings = null;
        java.lang.String currentEquitySafeText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EquityItem equity = this.equity;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is the item, field 89 and invalidate all. completeVisibility starts at 0, which
            // equals View.VISIBLE, so a null item or complete loan data leaves both views shown.
            if ((dirtyFlags & 0x15L) != 0) {

                    // hidden while the equity is not complete
                    if (equity != null && !equity.isLoanDataComplete()) {
                        // GONE rather than INVISIBLE also frees the space the two views took.
                        completeVisibility = View.GONE;
                    }
            }
            // 0x13 is the item, field 64 and invalidate all.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (equity != null) {
                        // read equity.earnings
                        earnings = equity.describeEquity();
                    }
            }
            // 0x19 is the item, field 88 and invalidate all.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (equity != null) {
                        // read equity.currentEquitySafeText
                        currentEquitySafeText = equity.currentEquityText();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, earnings);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // One value is applied to both views so they appear and disappear together.
            this.container.setVisibility(completeVisibility);
            this.mboundView3.setVisibility(completeVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, currentEquitySafeText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): equity
        flag 1 (0x2L): equity.earnings
        flag 2 (0x4L): equity.complete
        flag 3 (0x8L): equity.currentEquitySafeText
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
