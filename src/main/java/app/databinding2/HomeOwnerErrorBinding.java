/*
 * Concrete binding for the homeowner fragment layout that switches between the content container
 * and an error panel using the model's initialLoad flag. setModel and the model's change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and sets the two visibilities. The constructor maps every view before
 * calling invalidateAll, so the first pass already has each view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.error.HomeownerErrorRetryView;

import app.homeowner.HomeOwnerViewModel;

public class HomeOwnerErrorBinding extends HomeOwnerFragmentBinding {

    /**
     * Maps the error view's id to binding slot 3, so mapBindings can find that view by its id and
     * not by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorView, 3);
    }

    public final FrameLayout mboundView0;
    public final LinearLayout mboundView1;
    /**
     * Bit 0x1 means a new model was set, 0x2 means field id 156 changed, and 0x4 means everything
     * is invalid. The field starts at -1 (all bits set) until invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    public HomeOwnerErrorBinding(DataBindingComponent bindingComponent, View root) {
        // Maps four slots: 0 is the root frame, 1 the linear layout, 2 the content container and 3
        // the error view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeOwnerErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (HomeownerErrorRetryView) bindings[3]
                , (FrameLayout) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing these tags removes the lookup markers from the live views once they have been
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 289 is accepted. Any other id returns false, which tells the caller
        // that nothing was set.
        if (289 == variableId) {
            setModel((HomeOwnerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(HomeOwnerViewModel model) {
        // Registers the model as observed local field 0 so its property changes reach
        // onFieldChange. Passing null drops the registration.
        super.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModel((HomeOwnerViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModel(HomeOwnerViewModel model, int fieldId) {
        // Field id 0 marks the whole model as changed, and id 156 sets only bit 0x2. In either
        // case executeBindings rereads initialLoad, because it tests all three bits together.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int modelInitialLoadViewGONEViewVISIBLE = 0;
        boolean modelInitialLoad = false;
        int viewDataBinding1AndroidRViewVISIBLEViewGONE = 0;

        synchronized (this) {
            // Copies and then zeroes the flags under the lock. A change that arrives during the
            // pass sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeOwnerViewModel model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {
            {
                // A null model leaves initialLoad false, which shows the container and hides the
                // error panel.
                if (model != null) {
                    // read model.initialLoad
                    modelInitialLoad = model.initialLoad;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (modelInitialLoad) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }


                {

                    // read modelInitialLoadViewGONEViewVISIBLE
                    modelInitialLoadViewGONEViewVISIBLE = ((modelInitialLoad) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewDataBinding1AndroidRViewVISIBLEViewGONE
                    viewDataBinding1AndroidRViewVISIBLEViewGONE = ((modelInitialLoad) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Example: initialLoad true makes the container GONE and the error panel VISIBLE, and
        // false does the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            {
                this.container.setVisibility(modelInitialLoadViewGONEViewVISIBLE);
                this.mboundView1.setVisibility(viewDataBinding1AndroidRViewVISIBLEViewGONE);
            }
        }
    }
}
