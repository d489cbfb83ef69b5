/*
 * Concrete binding for the map toggle layout that locates a card and a TabBarView and accepts a
 * MapToggleViewModel under variable id 289. It binds no expressions, so each rebind pass only
 * clears the pending flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

import app.map.toggle.MapToggleViewModel;

public class TabBarBinding2 extends MapToggleBinding  {


    /**
     * Maps R.id.tabBarView to slot 1 so that mapBindings finds the tab bar by id. The static block
     * fills the map when the class loads, before any constructor runs.
     */
    public final static SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public  final CardView card;

    static {
        viewsWithIds.put(R.id.tabBarView, 1);
    }

    public TabBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the tagged card and slot 1 is the tab bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private TabBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TabBarView) bindings[1]);
        this.card =  (CardView) bindings[0];
        this.card.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. onFieldChange sets 0x1 for field id 0 in slot 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // Ids other than 289 return false. A non-null value of another type fails the cast with
        // ClassCastException.
        if (289 == variableId) {
            MapToggleViewModel modelValue = (MapToggleViewModel) variable;
            variableSet = true;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        MapToggleViewModel modelVar = (MapToggleViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings reports false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
