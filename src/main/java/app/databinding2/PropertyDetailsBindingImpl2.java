/*
 * Binds the property details screen layout, which holds one PropertyDetailsView under a
 * RelativeLayout root. It takes no variables and observes nothing, so executeBindings only clears
 * the dirty flags; the binding lets code reach the view and tags the root with itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.propertyDetails.PropertyDetailsView;

public class PropertyDetailsBindingImpl2 extends PropertyDetailsViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 of the array mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.propertyDetailsView, 1);
    }
    public long mDirtyFlags = -1L;


    public final RelativeLayout rootLayout;

    public PropertyDetailsBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PropertyDetailsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing in the layout is bound to a variable.
        super(bindingComponent, root,
                0
                , (PropertyDetailsView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root with this binding, which is how DataBindingUtil.getBinding finds it again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);

        // Sets a pending flag so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
