/*
 * Binds an ImproveHomeValueViewModel to a locked home value card: it sets the action button's
 * visibility and the title and gain texts, and it shows or hides the content frame and root layout
 * together. The public constructor collects the views, and the private one passes them to the base
 * class, then calls invalidateAll to schedule a first pass. setData and change callbacks from the
 * model set bits in mDirtyFlags while holding the object lock. executeBindings takes and clears
 * those bits, and each bit mask picks which views get rewritten.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.improvement.value.HomeValueModel;
import app.improve.value.ImproveHomeValueViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.veldavan.veldavan.homeOwner.lockedView.HomeOwnerLockView;

public class LockedViewBinding extends HomeValueCardBinding2 {

    /**
     * Maps view ids to binding slots 6 to 10. mapBindings fills the other slots, 0 to 5, from the
     * binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.veldavan.veldavan.R.id.image, 6);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.fakeTransitionCard, 7);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.imageText, 8);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.improveConditionLabel, 9);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.lockView, 10);
    }
    // views
    public final FrameLayout container;
    public final LinearLayout rootLayout;

    public LockedViewBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indices 0 through 10, which are the indices the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LockedViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot. Slot 0 is the one used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (TextView) bindings[1]
                , (FrameLayout) bindings[2]
                , (CardView) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (HomeOwnerLockView) bindings[10]
        );
        // Clearing the binding tags stops these views from being matched again as tagged views.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.contentFrame.setTag(null);
        this.descriptionView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[3];
        this.rootLayout.setTag(null);
        // Storing the binding under this key lets code that holds only the root view get back to
        // this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the value instead of OR-ing it, so any pending bits are dropped. That
            // loses nothing, because bit 0x20 lies inside every mask that executeBindings checks.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor calls invalidateAll, the field still holds all ones, so a
            // binding pass is pending from the start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the model registered by setData, so only callbacks from that model
                // reach onChangeData.
                return onChangeData((ImproveHomeValueViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ImproveHomeValueViewModel Data, int fieldId) {
        // Field id 0 sets the same bit as setData, so every mask matches and the whole layout is
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (289 == variableId) {
            setData((ImproveHomeValueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ImproveHomeValueViewModel Data) {
        // The model is registered before it is stored, so its field changes start reaching
        // onFieldChange through slot 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock. A change that arrives during the pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImproveHomeValueViewModel Data = mData;
        java.lang.String RxUtils2format;
        int dataActionVisibilityRootLayoutVISIBLEContainerGONE;
        int dataActionVisibility;
        java.lang.String dataTitle;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 covers the data bit, field 32 and invalidate-all. When Data is null, the
            // button defaults to VISIBLE.
            if ((dirtyFlags & 0x31L) != 0 && Data != null) {
                // the button keeps its space while the lock shows (the home is not verified)
                if (Data.getValueCalculator().getVerifiedVisibility() == 0) {
                    dataActionVisibility = View.INVISIBLE;
                }
                else if (!Data.hasValueChange()) {
                    dataActionVisibility = View.GONE;
                }
                else {
                    dataActionVisibility = View.VISIBLE;
                }
            }
            else {
                dataActionVisibility = View.VISIBLE;
            }
            HomeValueModel dataModel;
            // Mask 0x23 covers the data bit, field 104 and invalidate-all. A missing model or
            // value range leaves the title null.
            if ((dirtyFlags & 0x23L) != 0 && Data != null && (dataModel = Data.getValueRange()) != null) {
                // read data.model title
                dataTitle = dataModel.describe();
            }
            else {
                dataTitle = null;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                boolean dataCountSuccess;
                if (Data != null) {
                    dataCountSuccess = Data.hasValueChange();
                }
                else {
                    dataCountSuccess = false;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (dataCountSuccess) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Both views use this one value. For example, hasValueChange false gives GONE for
                // the content frame and the root layout alike.
                dataActionVisibilityRootLayoutVISIBLEContainerGONE = (dataCountSuccess) ? View.VISIBLE : View.GONE;
            }
            else {
                dataActionVisibilityRootLayoutVISIBLEContainerGONE = View.VISIBLE;
            }
            HomeValueModel valueModel;
            int valueGain;
            // only a gain that is not negative is shown, with a leading plus sign
            if ((dirtyFlags & 0x29L) != 0 && Data != null && (valueModel = Data.getValueRange()) != null
                    && (valueGain = valueModel.getPotentialValue() - valueModel.getCurrentValue()) >= 0) {
                // For example, a potential value of 250000 and a current value of 200000 give a
                // gain of 50000, so the text is "+" followed by formatCurrency(50000). Equal
                // values still produce "+" with the formatted zero.
                RxUtils2format = "+" + app.util.FormatCurrencyKt.formatCurrency(valueGain);
            }
            else {
                RxUtils2format = null;
            }
        }
        else {
            // When none of bits 0 to 5 is set, every apply block below fails its mask, so these
            // defaults are never written to a view.
            RxUtils2format = null;
            dataTitle = null;
            dataActionVisibilityRootLayoutVISIBLEContainerGONE = View.VISIBLE;
            dataActionVisibility = View.VISIBLE;
        }
        // Views are written only when their mask matches. For example, if only field 122 changed
        // (0x4), only the content frame and root layout are updated.
        if ((dirtyFlags & 0x31L) != 0) {

            this.actionButton.setVisibility(dataActionVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, dataTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.contentFrame.setVisibility(dataActionVisibilityRootLayoutVISIBLEContainerGONE);
            this.rootLayout.setVisibility(dataActionVisibilityRootLayoutVISIBLEContainerGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null result, such as a negative gain or a null Data, goes to setText as null and
            // replaces any earlier gain text.
            TextViewBindingAdapter.setText(this.descriptionView, RxUtils2format);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data field 104
        flag 2 (0x4L): data field 122
        flag 3 (0x8L): data field 121
        flag 4 (0x10L): data field 32
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): data.getSuccess() is false
        flag 7 (0x80L): data.getSuccess() is true
    flag mapping end*/
}
