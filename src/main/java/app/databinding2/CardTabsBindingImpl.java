/*
 * Connects the card tab layout to its binding state. It maps three id-tagged views plus the root
 * into an array and then passes them to the base class. A bit mask records presenter changes and
 * full-rebind requests. The constructor schedules an initial rebind, and executeBindings clears
 * the mask, which is the only pending work this class tracks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.deepdive.DeepDiveTabsPresenter;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.avmDeepDive.cardTabs.CardTabBarView;

public class CardTabsBindingImpl extends CardTabBarBinding {

    /**
     * Maps layout ids to slot indices: the title is slot 1, the tab bar slot 2 and the container
     * slot 3. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.cardTabBar, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }

    public final LinearLayout root;

    // bit 0: bound presenter changed, bit 1: full rebind requested
    public long dirtyFlags = -1;

    public CardTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are needed: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CardTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type, in the order the base constructor expects: tab bar,
        // container, title. One observable slot is reserved for the presenter.
        super(bindingComponent, root, 1,
                (CardTabBarView) bindings[2],
                (CardView) bindings[3],
                (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        // Attaching the binding to the root lets a later lookup from that view return this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any presenter bit with the full-rebind bit alone, so 0x1 becomes
            // 0x2.
            dirtyFlags = 0x2L;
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
        // Local field 0 is the only observed slot, and it is routed to the presenter handler.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((DeepDiveTabsPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(DeepDiveTabsPresenter presenter, int fieldId) {
        // Property id 0 adds bit 0x1, so 0x2 becomes 0x3. Other ids return false and leave the
        // mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // It reports true only for id 289. A wrong type in variable makes the cast throw.
        boolean variableSet = true;
        // 289 is the id of the bound presenter variable
        if (289 == variableId) {
            DeepDiveTabsPresenter presenter = (DeepDiveTabsPresenter) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this in step with the flag writers, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
