/*
 * Binds a settings row, made of a label and a SwitchCompat, to a ToggleItem, and turns taps on the
 * whole row into toggles. setItem registers the item as local field 0, onFieldChange sets dirty
 * bits for field ids 0, 259 and 42, and executeBindings applies the text and checked state by
 * mask. A tap runs _internalCallbackOnClick, which flips the item and notifies field id 42; that
 * notification comes back through onFieldChange and leads to a rebind of the switch.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnClickListener;
import app.ui.toggle2.ToggleItem;

public class ToggleSwitchBinding extends SettingsToggleItemBinding implements OnClickListener.Listener {

    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    /**
     * Bit 1 is an item replacement or field id 0, bit 2 is field id 259, bit 4 is field id 42, and
     * bit 8 is set by invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with source id 1; clicks on it call back into this binding's
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mcallback1;

    public ToggleSwitchBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ToggleSwitchBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1, (SwitchCompat) views[2]);
        this.itemToggle.setTag(null);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll, so the listener already exists when the first full bind
        // attaches it.
        this.mcallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            ToggleItem model = (ToggleItem) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            if (fieldId == 259) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            }

            if (fieldId == 42) {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (289 == variableId) {
            ToggleItem model = (ToggleItem) variable;
            setItem(model);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(ToggleItem model) {
        // Registers the item as local field 0, so its field id 42 notifications, including those
        // sent by the click handler, mark this binding dirty.
        updateRegistration(0, model);
        item = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    // Flips the item's checked state and reports the new value
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ToggleItem toggle = this.item;
        boolean hasItem;
        if (toggle != null) {
            hasItem = true;
        } else {
            hasItem = false;
        }

        if (hasItem) {
            boolean checked = toggle.getChecked();
            boolean newChecked;
            if (!checked) {
                newChecked = true;
            } else {
                newChecked = false;
            }

            // setChecked runs before the notification, so the rebind reads the new value, and
            // onToggle receives the value read back from the item. For example, tapping an
            // unchecked row sets true and notifies field 42, which makes the flags 4. Then 4 & 13
            // rebinds the switch, while the text, under mask 11, is left alone.
            toggle.setChecked(newChecked);
            toggle.notifyPropertyChanged(42);
            toggle.getOnToggle().invoke(toggle.getChecked());
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = null;
        boolean checked = false;
        ToggleItem model = this.item;
        if ((15L & dirtyFlags) != 0L) {
            // Mask 11 is bits 8, 2 and 1 and drives the text; mask 13 is bits 8, 4 and 1 and
            // drives the checked state.
            if ((dirtyFlags & 11L) != 0L && model != null) {
                text = model.getText();
            }

            if ((dirtyFlags & 13L) != 0L && model != null) {
                checked = model.getChecked();
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            // A null item leaves checked false, so the switch shows as off.
            this.itemToggle.setChecked(checked);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Bit 8 comes only from invalidateAll, so the row listener is attached on full binds,
            // including the first, and not on each item change.
            this.mboundView0.setOnClickListener(this.mcallback1);
        }

        if ((dirtyFlags & 11L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
