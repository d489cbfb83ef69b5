/*
 * Binding for a layout that is one FrameLayout, taking a ShadowModel as its variable and
 * registering no observable fields. Its only bookkeeping is to set dirtyFlags on invalidation and
 * reset them in executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import c.a.a.b.shadow.ShadowModel;

public class PhotoFrameBindingImpl extends ShadowBinding  {

    public long dirtyFlags = -1L;
    public final FrameLayout frameLayout;
    public PhotoFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for one slot, the root frame, and passes no id map because no other
        // view is referenced.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private PhotoFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A local field count of 0 means nothing is registered for change notification, which is
        // why onFieldChange always returns false.
        super(bindingComponent, view, 0
        );
        this.frameLayout = (FrameLayout) objects[0];
        this.frameLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set, so hasPendingBindings is true from construction until
            // the first executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            // the shadow is only type-checked; nothing in this layout is bound to it
            ShadowModel shadow = (ShadowModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
