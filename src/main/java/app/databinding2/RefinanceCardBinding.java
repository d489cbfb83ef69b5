/*
 * Binds a refinance equity card by setting the visibility of the action button and the content
 * FrameLayout from the item's payment info and its underlying model. setModel stores and registers
 * the item under local field 0 and flags bit 0x1. Field ids 75 and 32 set bits 0x2 and 0x4, and
 * invalidateAll sets 0x8. executeBindings snapshots and clears the flags, then updates each view
 * only when that view's own mask is hit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;
import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.estimatedPayment.RefinanceEstimatedPaymentView;
import com.veldavan.veldavan.homeOwner.lockedView.HomeOwnerLockView;
import app.homeowner.refinance.RefinanceEquityItem;

public class RefinanceCardBinding extends RefinanceEquityCardBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Views found by id go into slots 3 to 8; slots 0 to 2 are the root FrameLayout, the
        // content FrameLayout and the action button.
        viewIdMap.put(R.id.image, 3);
        viewIdMap.put(com.veldavan.veldavan.R.id.fakeTransitionCard, 4);
        viewIdMap.put(com.veldavan.veldavan.R.id.imageText, 5);
        viewIdMap.put(com.veldavan.veldavan.R.id.detailText, 6);
        viewIdMap.put(com.veldavan.veldavan.R.id.refinanceEstimatedPayment, 7);
        viewIdMap.put(com.veldavan.veldavan.R.id.lockView, 8);
    }

    public RefinanceCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private RefinanceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: 2, 6, 1, 4, 3, 5,
        // 8, 7.
        super(bindingComponent, root, 1, (Button) bindings[2],
        (TextView) bindings[6],
        (FrameLayout) bindings[1],
        (CardView) bindings[4],
        (ImageView) bindings[3],
        (TextView) bindings[5],
        (HomeOwnerLockView) bindings[8],
        (RefinanceEstimatedPaymentView) bindings[7]);
        this.actionButton.setTag((Object) null);
        this.content.setTag((Object) null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both 0xd and 0xb, so a full invalidation rewrites both visibilities.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 != variableId) {
            variableSet = false;
        } else {
            this.setModel((RefinanceEquityItem) variable);
        }
        return variableSet;
    }

    @Override
    public void setModel(RefinanceEquityItem Model) {
        this.updateRegistration(0, Model);
        // Stored before the dirty bit is set, so a rebind triggered by this call reads the new
        // item.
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
                return onChangeModel((RefinanceEquityItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(RefinanceEquityItem Model, int fieldId) {
        // Field 0 marks the whole item as changed; fields other than 0, 75 and 32 return false and
        // leave no rebind pending.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Both default to 0, which is View.VISIBLE, so a null model or a false condition leaves
        // the view shown.
        int actionButtonVisibility = 0;
        int contentContainerVisibility = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RefinanceEquityItem model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8, so field 32 affects the button. The button turns INVISIBLE
            // and keeps its space when getVerifiedVisibility returns 0.
            if ((dirtyFlags & 0xdL) != 0 && model != null && model.getPaymentInfo().getVerifiedVisibility() == 0) {
                actionButtonVisibility = View.INVISIBLE;
            }
            // 0xb is 0x1, 0x2 and 0x8, so field 75 affects the content. It becomes GONE when the
            // model has no refinance info. For example, dirty 0x4 alone gives 0x4 & 0xb == 0, so
            // the content is left untouched.
            if ((dirtyFlags & 0xbL) != 0 && model != null && !model.getModel().getHasRefinanceInfo()) {
                contentContainerVisibility = View.GONE;
            }
        }
        // The write masks match the compute masks, so a view is set only when its value was just
        // worked out.
        if ((dirtyFlags & 0xdL) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.content.setVisibility(contentContainerVisibility);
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
