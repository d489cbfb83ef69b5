/*
 * Binds a percentage-entry detail view to a view model: the label goes to valueText, the hint to
 * percentView and the initial value, as text, into the input field. setVariable registers the
 * model and flags bit 0x1, property changes reported through onFieldChange set bits 0x2 or 0x4,
 * and invalidateAll sets 0x8. executeBindings takes and clears those bits, then reads and writes
 * only the views whose mask contains a set bit.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c.a.a.d.b.homeownerpercent.HomeOwnerPercentViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

public class EditTextBinding2 extends HomeOwnerPercentDetailBinding {

    // views
    public final LinearLayout rootLayout;
    public final TextView valueText;

    public EditTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private EditTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BackPressAwareEditText) bindings[2]
                , (TextView) bindings[3]
        );
        this.input.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.percentView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((HomeOwnerPercentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 flags the whole model; ids 281 and 199 set their own bits so only the views
     * depending on them are rebound; other ids return false.
     */
    private boolean onChangeData(HomeOwnerPercentViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            HomeOwnerPercentViewModel Data = (HomeOwnerPercentViewModel) variable;
            // Switches listener slot 0 to the new model so its property changes come back through
            // onFieldChange.
            updateRegistration(0, Data);
            this.mData = Data;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once after the flags are taken, so a setVariable during this pass sets
        // new bits and is picked up by the next pass.
        HomeOwnerPercentViewModel Data = mData;
        java.lang.String dataInitialValueToString = null;
        java.lang.String dataLabel;
        java.lang.String dataSubtitle;

        // 0xf covers all four bits; if none is set every value stays null and no setter below
        // runs.
        if ((dirtyFlags & 0xfL) != 0) {
                // read data.label
                dataLabel = (dirtyFlags & 0x9L) != 0 && Data != null ? Data.getLabel() : null;
                // read data.subtitle
                dataSubtitle = (dirtyFlags & 0xdL) != 0 && Data != null ? Data.getHint() : null;

                // Mask 0xb is data (0x1), field 281 (0x2) and invalidate-all (0x8); a null model
                // or null initial value leaves the text null.
                if ((dirtyFlags & 0xbL) != 0 && Data != null) {
                        // read data.initialValue
                        java.lang.Float dataInitialValue = Data.getInitialValue();
                        if (dataInitialValue != null) {
                            // String.valueOf on a float turns, for example, 2.5f into "2.5" and 3f
                            // into "3.0".
                            dataInitialValueToString = String.valueOf(dataInitialValue.floatValue());
                        }
                }
        }
        else {
            dataLabel = null;
            dataSubtitle = null;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.input, dataInitialValueToString);
        }
        // 0x9 means only a new model or a full invalidation updates the label; 0xd adds field 199
        // (0x4) for the hint shown in percentView.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, dataLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.percentView, dataSubtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data field 281
        flag 2 (0x4L): data field 199
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
