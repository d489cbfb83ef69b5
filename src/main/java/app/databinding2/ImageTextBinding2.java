/*
 * Binds a nearby-homes header: HomeCardFormatter turns the model's detail into address text, and
 * headerText is the only view updated. setModel stores the model in mModel, registers it under
 * local field 0 and flags bit 0x1. Field events 0 and 64 set bits 0x1 and 0x2, and invalidateAll
 * sets 0x4. executeBindings reads and clears the flags under the lock, and any of the three bits
 * makes it recompute and write the text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import app.nearby.homes.header.NearbyHomesHeaderItem;
import app.nearby.view.HomeCardFormatter;

public class ImageTextBinding2 extends NearbyHomesHeaderBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // imageText and divider are found by id into slots 2 and 3; slots 0 and 1 are the root
        // LinearLayout and headerText.
        viewIdMap.put(R.id.imageText, 2);
        viewIdMap.put(R.id.divider, 3);
    }

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 1, then 3,
        // then 2.
        super(bindingComponent, root, 1, (TextView) bindings[1],
        (FrameLayout) bindings[3],
        (TextView) bindings[2]);
        this.headerText.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so a full invalidation recomputes the header text.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 != variableId) {
            variableSet = false;
        } else {
            this.setModel((NearbyHomesHeaderItem) variable);
        }
        return variableSet;
    }

    @Override
    public void setModel(NearbyHomesHeaderItem Model) {
        // Moves observation to the new model, so only its field changes reach onFieldChange from
        // now on.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeModel((NearbyHomesHeaderItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(NearbyHomesHeaderItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String modelDetailGetImageUrlFormattedMboundView1Androi = null;

        synchronized (this) {
            // Snapshotting and clearing under the lock keeps a change raised during the update for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NearbyHomesHeaderItem model = mModel;

        // A null model skips the formatter, and headerText is then set to null, which clears it.
        if ((dirtyFlags & 0x7L) != 0 && model != null) {
            modelDetailGetImageUrlFormattedMboundView1Androi = HomeCardFormatter.INSTANCE.addressText(model.getDetail());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, modelDetailGetImageUrlFormattedMboundView1Androi);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
