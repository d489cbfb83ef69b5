/*
 * Controls the visibility of a street view panorama and of a label in a frame, based on a
 * PropertySelection's visible flag. setStreetView and the model's property notifications set bits
 * in mDirtyFlags and request a rebind. executeBindings clears them and updates the label under
 * mask 13 and the panorama under mask 11, where 8 is the full-invalidate bit.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.StreetViewPanoramaView;

import app.map.selection.PropertySelection;

public class StreetViewBinding2 extends StreetViewBinding {
    public long mDirtyFlags = -1L;

    public final FrameLayout frame;
    public final TextView label;

    public StreetViewBinding2(DataBindingComponent DataBindingComponent, View view) {
        // 3 views are mapped: the frame at 0, the panorama at 1, which goes to the base class, and
        // the label at 2.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 3, null, null));
    }

    private StreetViewBinding2(DataBindingComponent DataBindingComponent, View view, Object[] views) {
        super(DataBindingComponent, view, 1, (StreetViewPanoramaView) views[1]);

        this.frame = (FrameLayout) views[0];
        this.frame.setTag(null);

        this.label = (TextView) views[2];
        this.label.setTag(null);

        this.panoramaView.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in both masks 11 and 13, so the next pass sets both visibilities.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        if (index != 0) {
            return false;
        }

        return onChangePanoramaModel((PropertySelection) obj, fieldId);
    }

    // Field ids are the values of the generated BR class.
    private boolean onChangePanoramaModel(PropertySelection panoramaModel, int fieldId) {
        // Field id 0 marks 1, common to both masks. Id 251 marks 2 (panorama, mask 11) and id 179
        // marks 4 (label, mask 13).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 251) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 179) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (289 == variableId) {
            setStreetView((PropertySelection) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setStreetView(PropertySelection panoramaModel) {
        // Moves the slot 0 observer to the new model, so its changes reach onChangePanoramaModel.
        updateRegistration(0, panoramaModel);
        this.panoramaModel = panoramaModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PropertySelection panoramaModel = this.panoramaModel;
        // Both default to 0 (visible), which is what a null model or unmatched bits produce.
        int labelVisibility = 0;
        int panoramaVisibility = 0;
        if ((dirtyFlags & 15) != 0) {
            // The label is shown only while no street view is available
            labelVisibility = (dirtyFlags & 13) != 0 && panoramaModel != null && panoramaModel.getVisible() ? 8 : 0;
            // When visible is false, the panorama becomes INVISIBLE (4) and keeps its space.
            // Visible true, or a null model, keeps it shown.
            if ((dirtyFlags & 11) != 0 && panoramaModel != null && !panoramaModel.getVisible()) {
                panoramaVisibility = 4;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            this.label.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 11) != 0) {
            this.panoramaView.setVisibility(panoramaVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
