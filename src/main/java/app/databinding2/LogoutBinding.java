/*
 * Concrete binding for the sign-out layout that locates the container and the logout button and
 * accepts a SignOutViewModel under variable id 289. It binds no expressions, so each rebind pass
 * only clears the pending flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.settings.signout.SignOutViewModel;

public class LogoutBinding extends SettingsSignOutBinding  {

    public long dirtyFlags = -1L;

    /**
     * Maps R.id.logoutButton to slot 1 so that mapBindings finds the button by its id. The static
     * block fills the map when the class loads, before any constructor runs.
     */
    public final static SparseIntArray viewsWithIds = new SparseIntArray();

    public final FrameLayout logoutContainer;


    public LogoutBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots: 0 is the tagged container and 1 is the button found through
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private LogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (Button) bindings[1]);
        this.logoutContainer =  (FrameLayout) bindings[0];
        this.logoutContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    static {
        viewsWithIds.put(R.id.logoutButton, 1);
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
        // Any other id returns false. A non-null value of another type fails the cast with
        // ClassCastException.
        if (289 == variableId) {
            SignOutViewModel modelValue = (SignOutViewModel) variable;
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
        SignOutViewModel modelVar = (SignOutViewModel) object;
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
