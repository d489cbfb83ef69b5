/*
 * Binds a card whose FrameLayout holds an included toggle layout, and passes the toggle object
 * held by a toggle model into that included binding. Observer slot 1 watches the model given to
 * setVariable, slot 0 watches the toggle read from it, and slot 2 reports changes from the
 * included binding. When the model or its toggle changes, executeBindings reads the toggle again,
 * moves the slot 0 observer onto it and hands it to the included binding with setModel.
 * invalidateAll and hasPendingBindings also reach into the included binding so the two stay in
 * step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.profile.settings.theme.DarkThemeToggleViewModel;
import app.ui.toggle.ToggleViewModel;

public class ComeHomeCardBinding extends DarkThemeToggleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots in all; slot 1 includes the toggle layout, whose own binding fills slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1, new String[] {"view_come_home_toggle"},
            new int[] {2}, new int[] {R.layout.view_come_home_toggle});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions; mapBindings places them at slots 3, 4 and 5.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.toggle, 5);
    }
    // views
    public final CardView mboundView0;
    public final FrameLayout mboundView1;

    public ComeHomeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ComeHomeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots, one for each case in onFieldChange.
        super(bindingComponent, root, 3
            , (CardPairBinding) bindings[2]
            , (View) bindings[4]
            , (ImageView) bindings[3]
            , (SwitchCompat) bindings[5]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so the first pass redraws the toggle layout
        // fully.
        this.host.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the card.
        if (this.host.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (289 == variableId) {
            DarkThemeToggleViewModel toggleModel = (DarkThemeToggleViewModel) variable;
            // Moves observer slot 1 to the new model, dropping the observer on any previous model
            // so its changes stop arriving here.
            updateRegistration(1, toggleModel);
            this.toggleModel = toggleModel;
            synchronized(this) {
                // 0x2 lies inside 0xb, so the next pass reads the toggle from the new model.
                mDirtyFlags |= 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToggle((ToggleViewModel) object, fieldId);
            case 1 :
                return onChangeToggleModel((DarkThemeToggleViewModel) object, fieldId);
            case 2 :
                return onChangeHost((CardPairBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToggle(ToggleViewModel Toggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleModel(DarkThemeToggleViewModel ToggleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHost(CardPairBinding Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 lies outside 0xb, so a host change does not read the toggle again; the
                    // host's own work still runs through executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ToggleViewModel toggleToggle = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DarkThemeToggleViewModel toggleModel = this.toggleModel;

        // 0xb covers the toggle, the model and invalidate all. With a null model the toggle stays
        // null and the slot 0 observer is dropped.
        if ((dirtyFlags & 0xbL) != 0) {

                    if (toggleModel != null) {
                        // read toggleModel.toggle
                        toggleToggle = toggleModel.getToggle();
                    }
                    // Puts the slot 0 observer on the current toggle, so a field 0 change on it
                    // sets 0x1 and triggers the next pass.
                    updateRegistration(0, toggleToggle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same mask as the read, so the host gets the toggle, or null, in the pass
            // that computed it.
            this.host.setModel(toggleToggle);
        }
        // Runs the included binding's pending work on every pass, including passes where no card
        // bit matched.
        executeBindingsOn(this.host);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toggleModel.toggle
        flag 1 (0x2L): toggleModel
        flag 2 (0x4L): host
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
