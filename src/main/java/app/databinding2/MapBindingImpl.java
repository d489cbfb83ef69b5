package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.photos.MapController;

import com.google.android.gms.maps.MapView;

public class MapBindingImpl extends MapViewBinding  {

    public long dirtyFlags = -1L;

    public MapBindingImpl(r0.k.e bindingComponent, View root) {
        super(bindingComponent, root, 1
                , (MapView) ViewDataBinding.D(bindingComponent, root, 1, null, null)[0]
                );
        ((MapView)this.mapView).setTag((Object)null);
        root.setTag(r0.k.l.a.dataBinding, this);
        A();
    }

    @Override
    public void s() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean J(int variableId, Object variable) {
        boolean variableSet = true;
        // 289 is the id of the bound model variable
        if (289 == variableId) {
            MapController mapController = (MapController) variable;
        }
        else
        {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void A() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        H();
    }

    @Override
    public boolean y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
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
