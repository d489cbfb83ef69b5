/*
 * Binds a card that holds a recycler to a list model and sets the list's adapter from that model.
 * setValueModel registers the model for change tracking, stores it and flags a rebind. Later
 * property changes on the model set more bits through onFieldChange. executeBindings takes a
 * snapshot of the mask, clears it, and assigns the model's adapter to the recycler, or null when
 * there is no model.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.avm.list.AvmListModel;

public class RecyclerCardBindingImpl extends ValueBinding {

    /**
     * The root card view taken from slot 0.
     */
    public final CardView cardView;

    // bits 0-1: bound model changes, bit 2: full rebind requested
    public long dirtyFlags = -1;

    public RecyclerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are used: the card root at 0 and the recycler at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the list model registered by
        // setValueModel.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Both views have their layout tags cleared after mapping.
        this.valueRecycler.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 drops any pending model bits. The mask test in executeBindings still
            // covers 0x4, so the adapter is set anyway.
            dirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the list model, is observed. Other slot ids return false.
                return onChangeValueModel((AvmListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueModel(AvmListModel valueModel, int fieldId) {
        // Property 0 sets bit 0x1 and property 1 sets bit 0x2. For example, 0x4 with property 1
        // becomes 0x6. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 289 is the id of the bound model variable
        if (289 == variableId) {
            // Id 289 is routed through setValueModel, so registration, storage and rebinding all
            // happen. Any other id returns false.
            setValueModel((AvmListModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValueModel(AvmListModel valueModel) {
        // Registers this binding as the listener of the new model on slot 0 and replaces any
        // earlier registration. Changes on the model then reach onFieldChange.
        updateRegistration(0, valueModel);
        this.mValueModel = valueModel;
        synchronized(this) {
            // Flags the model bit under the lock so that executeBindings, which reads under the
            // same lock, sees it.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 289 changed.
        notifyPropertyChanged(289);
        // Schedules executeBindings, which applies the new model's adapter.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared inside the lock. Changes that arrive while the adapter is
        // applied set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemAdapter valueModelFactorsAdapter = null;
        AvmListModel valueModel = this.mValueModel;

        // 0x7 covers all three bits, so any model change or full rebind fetches the adapter. For
        // example, 0x4 & 0x7 = 0x4, which is not zero.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves the adapter null, and the recycler's adapter is then
                // cleared.
                if (valueModel != null) {
                    valueModelFactorsAdapter = valueModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under the same mask as the fetch, so the recycler always gets the adapter just
            // read, including null.
            this.valueRecycler.setAdapter(valueModelFactorsAdapter);
        }
    }
}
