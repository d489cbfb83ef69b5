/*
 * Binds a MapSearchItem, held in slot 0, to a card layout with an icon, a title and a subtitle.
 * setVariable and the item's property notifications OR bits into mDirtyFlags and request a rebind.
 * executeBindings reads and clears the flags, then updates the icon, title and subtitle under
 * masks 19, 25 and 21. 16 is the full-invalidate bit, and it and 1 lie in each mask.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.reflect.KProperty;

import androidx.databinding.adapters.TextViewBindingAdapter;
import common.util.RxUtils;
import app.search.recent.map.MapSearchItem;

public class ListingCardBinding extends IconTextBinding {

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 16.
     */
    public long mDirtyFlags = -1L;

    public final CardView card;

    public ListingCardBinding(DataBindingComponent DataBindingComponent, View view) {
        // mapBindings gathers the 4 tagged views; index 0 is the card and indexes 1 to 3 go to the
        // base class.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 4, null, null));
    }

    private ListingCardBinding(DataBindingComponent DataBindingComponent, View view, Object[] views) {
        // The base class receives index 1 as an ImageView and indexes 3 and 2 as TextViews, in
        // that order, so the array order is not the argument order.
        super(DataBindingComponent, view, 1, (ImageView) views[1],
                (TextView) views[3],
                (TextView) views[2]);

        this.iconView.setTag(null);

        this.card = (CardView) views[0];
        this.card.setTag(null);

        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the bit that masks 31, 25, 19 and 21 all contain, so the next pass refreshes
            // every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        if (index != 0) {
            return false;
        }

        return onChangeIconModel((MapSearchItem) obj, fieldId);
    }

    // Field ids are the values of the generated BR class.
    private boolean onChangeIconModel(MapSearchItem iconModel, int fieldId) {
        // Field id 0 sets bit 1, which is also in every mask. Ids 161, 279 and 5 set 2, 4 and 8,
        // which only the icon (19), subtitle (21) and title (25) masks test.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 279) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // 289 is the only accepted variable id; registration, assignment, dirty bit and rebind
        // request are done inline instead of through a setter.
        if (289 == variableId) {
            MapSearchItem iconModel = (MapSearchItem) value;
            updateRegistration(0, iconModel);
            this.iconModel = iconModel;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so updates arriving during binding set new bits
            // for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MapSearchItem iconModel = this.iconModel;
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0 && iconModel != null) {
                throw null;
            }
            if ((dirtyFlags & 19) != 0 && iconModel != null) {
                throw null;
            }
            if ((dirtyFlags & 21) != 0 && iconModel != null) {
                throw null;
            }
        }
        if ((dirtyFlags & 19) != 0) {
            RxUtils.loadImage(this.iconView, null);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, null);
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
