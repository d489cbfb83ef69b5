/*
 * Binds a refinance header layout whose image text, detail text and divider are found by id and
 * handed to the superclass; no values are copied from a HeaderItem. The dirty-flag bookkeeping
 * still runs, so hasPendingBindings reports correctly, and executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import app.refinance.header.HeaderItem;

public class ImageDetailBinding extends RefinanceHeaderBinding {

    /**
     * Maps the three id-only views to slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.imageText, 1);
        sViewsWithIds.put(R.id.detailText, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public ImageDetailBinding(androidx.databinding.DataBindingComponent component, View root) {
        // There are four slots: the root plus the three views listed in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ImageDetailBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        // The detail text in slot 2 goes first, then the divider in slot 3, then the image text in
        // slot 1, following the order of the superclass constructor's parameters.
        super(component, root, 1, (TextView) views[2], (FrameLayout) views[3], (TextView) views[1]);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-invalidation bit; bit 1 comes only from a field id 0 notification
            // in onFieldChange.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            HeaderItem item = (HeaderItem) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for variable id 289 and false for any other id.
        if (289 == variableId) {
            HeaderItem item = (HeaderItem) variable;
            return true;
        } else {
            return false;
        }
    }

    // No views are bound from the item, so only the dirty flags are reset
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
