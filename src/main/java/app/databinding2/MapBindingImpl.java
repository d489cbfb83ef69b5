/*
 * Concrete MapViewBinding whose only mapped view is a Google Maps MapView. It accepts a
 * MapController under variable id 289 and keeps the usual dirty-flag bookkeeping. Its
 * executeBindings only resets the flags.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.photos.MapController;

import com.google.android.gms.maps.MapView;

public class MapBindingImpl extends MapViewBinding  {

    public long dirtyFlags = -1L;

    public MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot with no id table, and slot 0 is cast to MapView. The
        // layout therefore has to yield a MapView there, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
                , (MapView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
                );
        ((MapView)this.mapView).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 289 is the id of the bound model variable
        if (289 == variableId) {
            // A value that is not a MapController makes this cast throw; null passes, and the
            // method returns true.
            MapController mapController = (MapController) variable;
        }
        else
        {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the 0x1 bit that onFieldChange sets, so a full invalidation and a
            // model change stay distinguishable in dirtyFlags.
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
        switch (localFieldId) {
            case 0 :
                MapController viewModel = (MapController) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
