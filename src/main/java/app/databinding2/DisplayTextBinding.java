/*
 * Binds an address header row by writing the display text of an AddressHeaderItem's search result
 * into the header text view. setModel registers the item for change callbacks and flags it dirty,
 * and changes to field 104 raise their own bit. executeBindings reads the text whenever any bit is
 * set, and a null model clears the text.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.addressheader.AddressHeaderItem;

public class DisplayTextBinding extends AddressHeaderBinding {

    /**
     * Bits: 0x1 model set or fully changed, 0x2 field 104, 0x4 invalidateAll. executeBindings
     * treats all three alike through mask 0x7.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public DisplayTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 root layout and 1 header text view, both found by binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DisplayTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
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
        boolean variableSet = true;
        if (289 == variableId) {
            setModel((AddressHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(AddressHeaderItem model) {
        // Registering at slot 0 drops callbacks from a previous item and routes the new item's
        // changes to onFieldChange.
        updateRegistration(0, model);
        this.mAddressModel = model;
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
                return onChangeModel((AddressHeaderItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(AddressHeaderItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 104) {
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
            // The flags are read and then cleared under the lock, so changes flagged while the
            // text is being set wait for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        AddressHeaderItem addressModel = this.mAddressModel;

        if ((dirtyFlags & 0x7) != 0 && addressModel != null) {
            // read addressModel.searchResult.displayText
            stringValue = addressModel.getSearchResult().getDisplayText();
        }
        // This write runs even with no model, so replacing the item with null writes null and
        // empties the header.
        if ((dirtyFlags & 0x7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, stringValue);
        }
    }
}
