/*
 * Binds a SubHeaderItem's header text into a TextView held in a FrameLayout. setItem and changes
 * on the item set bits in dirtyFlags and request a rebind; executeBindings takes and clears the
 * bits under the lock and, when any is set, writes getHeaderText to the title view, or null when
 * there is no item.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.findagent.header.SubHeaderItem;

public class FrameTextBinding2 extends HomeOwnerSubHeaderBinding {
    public final FrameLayout frameLayout;
    /**
     * Bit 1 is a new item or a change on field id 0, bit 2 field id 259 and bit 4 a full
     * invalidation; the initial -1 keeps hasPendingBindings true until the constructor resets it
     * to 4.
     */
    public long dirtyFlags = -1L;

    public FrameTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // The views are mapped once, before the superclass is built from them.
    private FrameTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the two-slot array becomes the superclass's title view and slot 0 the root
        // frame.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object objectRefObject, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((SubHeaderItem) objectRefObject, fieldId);
    }

    private boolean onChangeItem(SubHeaderItem SubHeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 259) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setItem((SubHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(SubHeaderItem Item) {
        // Local field id 0 is the only id onFieldChange accepts, so the item must be registered
        // under it for its changes to reach onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String itemText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubHeaderItem item = this.item;
        // Mask 7 covers all three bits, so field id 259, a new item and a full invalidation all
        // rewrite the text the same way.
        if ((dirtyFlags & 7) != 0) {
            if (item != null) {
                itemText = item.getHeaderText();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
