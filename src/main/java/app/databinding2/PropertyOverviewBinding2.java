/*
 * Binds a property preview card to its detail view model; the address text, progress bar,
 * error-retry view and content LinearLayout follow the model's load state. setModel stores the
 * model, registers it as local field 0 and flags bit 0x1. onFieldChange maps field ids 50, 19, 156
 * and 231 to bits 0x2, 0x4, 0x8 and 0x10, and invalidateAll sets 0x20, which falls in every view's
 * mask. executeBindings snapshots and clears the bits, computes only the values whose masks are
 * hit, and writes each view under that same mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.error.ErrorRetryView;
import com.veldavan.veldavan.propertyDetails.listingPrice.header.ListingHeaderView;
import com.veldavan.veldavan.propertyDetails.overview.OverviewView;
import app.propertydetails.PropertyDetailViewModel;

public class PropertyOverviewBinding2 extends PropertyPreviewBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final LinearLayout mboundView1;
    public long mDirtyFlags = -1L;

    static {
        // Views found by id go into slots 5 to 8; slots 0 to 4 hold the CardView root, the content
        // layout, addressText, progressBar and errorRetry.
        viewIdMap.put(R.id.overviewView, 5);
        viewIdMap.put(R.id.fakeTransitionBackground, 6);
        viewIdMap.put(R.id.fakeTransitionCard, 7);
        viewIdMap.put(R.id.listingHeader, 8);
    }

    public PropertyOverviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private PropertyOverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: 2, 4, 6, 7, 8, 5,
        // 3, 0.
        super(bindingComponent, root, 1,
        (TextView) bindings[2],
        (ErrorRetryView) bindings[4],
        (FrameLayout) bindings[6],
        (CardView) bindings[7],
        (ListingHeaderView) bindings[8],
        (OverviewView) bindings[5],
        (ProgressBar) bindings[3],
        (CardView) bindings[0]);
        this.addressText.setTag((Object) null);
        this.errorRetry.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches 0x29, 0x31, 0x25 and 0x3b, so a full invalidation rewrites all
            // four views.
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 != variableId) {
            variableSet = false;
        } else {
            this.setModel((PropertyDetailViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setModel(PropertyDetailViewModel Model) {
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
                return onChangeModel((PropertyDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(PropertyDetailViewModel Model, int fieldId) {
        // Field 0 stands for a whole-model change and sets bit 0x1, which is part of every view
        // mask; any field id not listed here returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 231) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int progressBarVisibility;
        int errorRetryVisibility;
        int contentVisibility;
        java.lang.String modelGetAbbreviatedAddress;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PropertyDetailViewModel model = mModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Starts as GONE and becomes VISIBLE only if loadFailed is read as true inside the
            // 0x31 branch.
            errorRetryVisibility = View.GONE;
            // 0x29 is 0x1, 0x8 and 0x20: a model change, field 156 or full invalidation. For
            // example, field 156 sets dirty 0x8, 0x8 & 0x29 is nonzero, so needsLoad is read again
            // and the progress bar is rewritten.
            if ((dirtyFlags & 0x29L) != 0) {
                boolean needsLoad = false;
                if (model != null) {
                    needsLoad = model.getNeedsLoad();
                }

                if ((dirtyFlags & 0x29L) != 0) {
                    if (needsLoad) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // needsLoad true shows the bar and false hides it with GONE; a null model counts
                // as false, so the bar is hidden.
                progressBarVisibility = (needsLoad) ? View.VISIBLE : View.GONE;
            } else {
                progressBarVisibility = 0;
            }
            // 0x31 is 0x1, 0x10 and 0x20, so field 231 drives the error-retry view.
            if ((dirtyFlags & 0x31L) != 0) {
                boolean loadFailed = false;
                if (model != null) {
                    loadFailed = model.getLoadFailed();
                }

                if ((dirtyFlags & 0x31L) != 0) {
                    if (loadFailed) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                if (loadFailed) {
                    errorRetryVisibility = View.VISIBLE;
                }
            } else {
                errorRetryVisibility = 0;
            }
            // 0x25 is 0x1, 0x4 and 0x20, so field 19 drives the address. A null address becomes
            // "", and a null model yields null; both clear the text.
            if ((dirtyFlags & 0x25L) != 0 && model != null) {
                modelGetAbbreviatedAddress = model.getAbbreviatedAddress();
                if (modelGetAbbreviatedAddress == null) {
                    modelGetAbbreviatedAddress = "";
                }
            } else {
                modelGetAbbreviatedAddress = null;
            }
            // hidden but keeping its space while loading or after a failed load
            contentVisibility = (dirtyFlags & 0x3bL) != 0 && model != null && (model.getNeedsLoad() || model.getLoadFailed()) ? View.INVISIBLE : 0;
        } else {
            errorRetryVisibility = 0;
            contentVisibility = 0;
            progressBarVisibility = 0;
            modelGetAbbreviatedAddress = null;
        }
        // Each write uses the same mask as its computation, so a placeholder 0 set for an unhit
        // mask is never applied to a view.
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, modelGetAbbreviatedAddress);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.errorRetry.setVisibility(errorRetryVisibility);
        }
        // 0x3b covers bits 0x1, 0x2, 0x8, 0x10 and 0x20. Example: needsLoad true gives progress
        // VISIBLE, error GONE and content INVISIBLE.
        if ((dirtyFlags & 0x3bL) != 0) {
            this.mboundView1.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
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
