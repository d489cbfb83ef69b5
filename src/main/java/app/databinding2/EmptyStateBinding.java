/*
 * Binds the heat map scale layout to a LayerController: the constructor maps the layout's views
 * into slots and hands them to the base class, setHeatMapScale stores and observes the controller,
 * and onFieldChange turns the controller's change notifications into dirty bits. executeBindings
 * then copies and clears those bits under the lock and, when any is set, writes the controller's
 * title into scaleTitle. Only the title is bound; the other views are exposed for code to use
 * directly.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veldavan.veldavan.BR;
import com.veldavan.veldavan.R;

import map.layer.LayerController;

/** The binding of view_heat_map_scale: its views by id, and the scale's title bound from its LayerController. */
public class EmptyStateBinding extends HeatMapScaleBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, which has
     * no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scaleTitle, 1);
        sViewsWithIds.put(R.id.infoButton, 2);
        sViewsWithIds.put(R.id.labelsLayout, 3);
        sViewsWithIds.put(R.id.startIcon, 4);
        sViewsWithIds.put(R.id.startLabel, 5);
        sViewsWithIds.put(R.id.endIconContainer, 6);
        sViewsWithIds.put(R.id.endIcon, 7);
        sViewsWithIds.put(R.id.scaleLayout, 8);
        sViewsWithIds.put(R.id.gradientFrame, 9);
        sViewsWithIds.put(R.id.indicatorImage, 10);
        sViewsWithIds.put(R.id.minLabel, 11);
        sViewsWithIds.put(R.id.midLabel, 12);
        sViewsWithIds.put(R.id.maxLabel, 13);
    }

    private final LinearLayout mboundView0;
    // bit 0: heatMapScale, bit 1: heatMapScale.title, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus the 13 views with ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the controller is the only observed object, at local field 0. The
        // slots are passed in the order of the base constructor's parameters, not in slot order.
        super(bindingComponent, root, 1, (ImageView) bindings[7], (LinearLayout) bindings[6],
                (LinearLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5],
                (FrameLayout) bindings[9], (ConstraintLayout) bindings[8], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (ImageView) bindings[10],
                (TextView) bindings[1], (ImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone means a full rebind, which the 0x7 mask in executeBindings covers; any
            // pending bits are replaced, not kept.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // The layout's viewModel variable is the scale's controller; any other id is refused
            // with false.
            setHeatMapScale((LayerController) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHeatMapScale(LayerController heatMapScale) {
        // Observes the new controller as local field 0, so its notifications reach onFieldChange.
        updateRegistration(0, heatMapScale);
        mHeatMapScale = heatMapScale;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the controller, is observed; a change of all its properties sets bit 0, a
        // title change sets bit 1, and returning true asks for a rebind.
        if (localFieldId == 0) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            if (fieldId == BR.title) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LayerController heatMapScale = mHeatMapScale;
        String title = null;
        // Any of the three bits re-reads the title; e.g. a title notification leaves flags 2, and
        // 2 & 7 = 2, so getTitle runs again.
        if ((dirtyFlags & 0x7L) != 0L && heatMapScale != null) {
            title = heatMapScale.getTitle();
        }
        // With no controller the title stays null and the text is cleared.
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.scaleTitle, title);
        }
    }
}
