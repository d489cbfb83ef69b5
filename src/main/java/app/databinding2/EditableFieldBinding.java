/*
 * Binds a lot-size entry row to a LotSizeItem: the edit field shows the item's default value as
 * text, and the label view shows the item's label. Setting variable 289 registers the item for
 * callbacks and flags a rebind. A field 281 change refreshes only the edit field, while a new item
 * or a full invalidation refreshes both. The views come from a four-slot binding array, with one
 * view located by its layout id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

import app.lotsize.ui.LotSizeItem;

public class EditableFieldBinding extends LotSizeDetailItemBinding {

    /**
     * Sends the view with id postfixText to slot 3, which the superclass receives as its second
     * view; slots 0 to 2 come from binding tags.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.postfixText, 3);
    }

    public final TextView postfixText;

    public final LinearLayout rootLayout;

    /**
     * Bits: 0x1 model, 0x2 field 281, 0x4 invalidateAll.
     */
    public long dirtyFlags = -1;

    public EditableFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private EditableFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (BackPressAwareEditText) bindings[2], (TextView) bindings[3]);
        this.searchInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the tagged view that receives the label text in executeBindings.
        this.postfixText = (TextView) bindings[1];
        this.postfixText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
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
        // Starts false, so any id other than 289 reports that this binding has no such variable.
        boolean variableSet = false;
        if (289 == variableId) {
            LotSizeItem model = (LotSizeItem) variable;
            updateRegistration(0, model);
            this.mLotSizeModel = model;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((LotSizeItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(LotSizeItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 281) {
            synchronized (this) {
                dirtyFlags |= 0x2;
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
            this.dirtyFlags = 0;
        }
        LotSizeItem lotSizeModel = this.mLotSizeModel;
        java.lang.String stringValueOf = null;
        java.lang.String stringText;

        // Example: a field 281 change leaves only 0x2 set, so 0x7 matches but 0x5 does not. The
        // label is computed as null and never written, and only the edit field is refreshed.
        if ((dirtyFlags & 0x7) != 0) {
            // read model.text
            stringText = (dirtyFlags & 0x5) != 0 && lotSizeModel != null ? lotSizeModel.getLabel() : null;
            if (lotSizeModel != null) {
                // read model.defaultValue, left empty when it is missing
                Float lotSizeModelDefaultValue = lotSizeModel.getDefaultValue();
                if (lotSizeModelDefaultValue != null) {
                    // String.valueOf on a float keeps a decimal part, so a default of 5000 shows
                    // as 5000.0; a null default leaves the field's text null.
                    stringValueOf = String.valueOf(lotSizeModelDefaultValue.floatValue());
                }
            }
        } else {
            stringText = null;
        }
        if ((dirtyFlags & 0x7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, stringValueOf);
        }
        if ((dirtyFlags & 0x5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postfixText, stringText);
        }
    }
}
