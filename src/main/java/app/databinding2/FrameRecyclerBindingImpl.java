/*
 * Binds a settings group model to a frame that holds a RecyclerView, installing the adapter the
 * model supplies. setSettingsGroup, or setVariable with id 289, stores the model, observes it in
 * slot 0, sets bit 0x1 and requests a rebind. onFieldChange maps a whole-object change to 0x1 and
 * field 1 to 0x2. executeBindings clears the bits under the lock and calls setAdapter when any bit
 * in 0x7 is set, passing null if no model is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.settings.group.SettingsGroupViewModel;

public class FrameRecyclerBindingImpl extends SettingsGroupBinding {

    /**
     * Holds this starting value only until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;


    public final FrameLayout rootLayout;

    public FrameRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root frame at 0 and the RecyclerView at 1; the null arguments mean there
        // are no included layouts and no lookups by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FrameRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                1
                , (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        switch(variableId) {
            // Under id 289, a value that is not a SettingsGroupViewModel throws
            // ClassCastException; any other id is refused with false.
            case 289 :
                setSettingsGroup(
                                (SettingsGroupViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setSettingsGroup(
                final SettingsGroupViewModel variable) {
            // Moves slot 0's observation to the new model, so changes on the previous model no
            // longer reach onFieldChange.
            updateRegistration(0, variable);
                    this.settingsGroup = variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(289);
                                     super.requestRebind();
            }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        SettingsGroupViewModel changedGroup = (SettingsGroupViewModel) object;
        // A whole-object change sets 0x1, field 1 sets 0x2, and any other field returns false
        // without scheduling a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else {
            if (fieldId != 1) {
                return false;
            }
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
        }
        return true;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps bits set by concurrent changes for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                        ItemAdapter adapterAdapter = null;
                    SettingsGroupViewModel settingsGroup = this.settingsGroup;

                    // Example: with dirty 0x4 after invalidateAll and a model set, the mask test
                    // passes, so the model's adapter is read and installed; with dirty 0, both
                    // steps are skipped and the current adapter stays.
                    final boolean settingsGroupNonNull = ((dirtyFlags & 0x7L) != 0) & (settingsGroup) != (null);
                    if (settingsGroupNonNull) {
                                    adapterAdapter = settingsGroup.getAdapter();
                                }
                    if ((dirtyFlags & 0x7L) != 0) {
                        this.recyclerView.setAdapter(adapterAdapter);
                    }
    }
}
