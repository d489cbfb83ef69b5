/*
 * Binds one market snapshot row, made of a container, two text views and an arrow image, to a
 * MarketSnapshotDataViewModel. setItem registers the model as local field 0, and onFieldChange
 * turns each watched notification into one bit in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock. It then reads from the model and writes to a view only when a bit
 * that feeds that view is set, so views whose inputs did not change are left alone.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.market.snapshot.data.MarketSnapshotDataViewModel;

public class ArrowItemBinding extends MarketSnapshotDataItemBinding {

    public final LinearLayout mboundView0;
    public final ImageView mboundView3;
    public final TextView mboundView1;
    public final TextView mboundView2;
    /**
     * Bit 1 means the whole model changed, bits 2 to 32 each mark one field id, and bit 64 is set
     * by invalidateAll to refresh every view.
     */
    public long mDirtyFlags = -1L;

    public ArrowItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings fills a four-slot array, and the private constructor reads the views back by
        // index 0 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private ArrowItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) views[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) views[3];
        this.mboundView3.setTag(null);
        // Tagging the root with this binding lets the library find the binding from the view;
        // invalidateAll then schedules the first full bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending partial bits are replaced by the single
            // bit that covers every view.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered model. Returning true asks the library for a rebind, and
        // returning false ignores the change.
        if (localFieldId == 0) {
            MarketSnapshotDataViewModel model = (MarketSnapshotDataViewModel) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            if (fieldId == 60) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            }

            if (fieldId == 281) {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            }

            if (fieldId == 119) {
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            }

            if (fieldId == 120) {
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                return true;
            }

            if (fieldId == 118) {
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (289 == variableId) {
            MarketSnapshotDataViewModel model = (MarketSnapshotDataViewModel) variable;
            setItem(model);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(MarketSnapshotDataViewModel model) {
        // Registering before the field is stored moves the change listener from the previous model
        // to this one, so notifications from the old model stop marking this binding dirty.
        updateRegistration(0, model);
        item = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during the bind sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MarketSnapshotDataViewModel model = this.item;
        int rotation;
        String description;
        int level;
        String value;
        int arrowVisibility;
        // Each mask is bit 64 plus bit 1 plus one field bit: 73 adds 8 for the span, 97 adds 32
        // for the rank, 67 adds 2 for the description and 69 adds 4 for the value. For example, a
        // field id 119 notification leaves the flags at 8, so only the rotation is recomputed and
        // applied.
        if ((127L & dirtyFlags) != 0L) {
            // With a null model each value falls back to 0 or null, which clears both texts and
            // resets the rotation to 0.
            rotation = (dirtyFlags & 73L) != 0L && model != null ? model.getSpan() : 0;
            level = (dirtyFlags & 97L) != 0L && model != null ? model.getRank() : 0;
            description = (dirtyFlags & 67L) != 0L && model != null ? model.getDescription() : null;
            value = (dirtyFlags & 69L) != 0L && model != null ? model.getValue() : null;
            // A rank of -1 hides the arrow
            arrowVisibility = (dirtyFlags & 97L) != 0L && model != null && model.getRank() == -1 ? 8 : 0;
        } else {
            value = null;
            description = null;
            rotation = 0;
            arrowVisibility = 0;
            level = 0;
        }

        if ((67L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, description);
        }

        if ((69L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value);
        }

        // View.setRotation exists only from API level 11.
        if ((73L & dirtyFlags) != 0L && android.os.Build.VERSION.SDK_INT >= 11) {
            this.mboundView3.setRotation(rotation);
        }

        if ((97L & dirtyFlags) != 0L) {
            // Visibility and the image resource share mask 97, so both follow the rank together.
            this.mboundView3.setVisibility(arrowVisibility);
        }

        if ((97L & dirtyFlags) != 0L) {
            common.util.RxUtils.setImageResource(this.mboundView3, level);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
