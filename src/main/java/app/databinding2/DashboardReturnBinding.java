/*
 * Shows a notice once the model reports submitted, with a text view holding a sentence that names
 * the current search boundary. setModel puts the model at observer slot 0 and marks it dirty.
 * Field changes 238 and 253 mark only the visibility or only the sentence. executeBindings takes
 * and clears the bits under the lock, then computes and applies each value only when its mask
 * matches. The return button and dashboard views are located by id and passed to the base class
 * without expressions.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.veldavan.R;

import app.place.coverage.NoMlsViewModel;
import search.boundary.SearchBoundaryItem;

public class DashboardReturnBinding extends ActionButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions go to slots 2 and 3.
        sViewsWithIds.put(R.id.returnButton, 2);
        sViewsWithIds.put(R.id.accessDashboard, 3);
    }
    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView1;

    public DashboardReturnBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DashboardReturnBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets slot 3 as its TextView and slot 2 as its Button; 1 is the number of
        // observer slots.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (289 == variableId) {
            setModel((NoMlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(NoMlsViewModel ViewModel) {
        // Moves observer slot 0 to the new model, so changes from a replaced model are no longer
        // received.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NoMlsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NoMlsViewModel ViewModel, int fieldId) {
        // Field 0 means the whole model changed; 0x1 lies in both masks, so visibility and text
        // are both recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 238) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        java.lang.String viewModelPlaceText = null;
        int viewModelSubmittedViewVISIBLEViewINVISIBLE = 0;
        long dirtyFlags = 0;
        boolean viewModelSubmitted = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoMlsViewModel viewModel = model;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is the model, field 238 and invalidate all; without a model, submitted stays
            // false.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitted
                        viewModelSubmitted = viewModel.getSubmitted();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelSubmitted) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.submitted ? View.VISIBLE : View.INVISIBLE
                    viewModelSubmittedViewVISIBLEViewINVISIBLE = ((viewModelSubmitted) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xd is the model, field 253 and invalidate all; the boundary is read through the
            // model's coordinator service on each such pass.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        SearchBoundaryItem place = viewModel.getCoordinatorService().getBoundary();
                        String placeName;
                        // A missing boundary or a null place string falls back to a generic
                        // phrase. Example: a place string of Springfield gives "We will let you
                        // know when listings are available in Springfield.", and no boundary gives
                        // "...available in this area."
                        if (place == null || (placeName = place.getPlaceString()) == null) {
                            placeName = "this area";
                        }
                        viewModelPlaceText = "We will let you know when listings are available in " + placeName + ".";
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // INVISIBLE keeps the layout's space while hidden, so surrounding views do not shift
            // when it appears; a null model leaves it invisible.
            this.mboundView0.setVisibility(viewModelSubmittedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model the sentence stays null and the view is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPlaceText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getSubmitted()
        flag 2 (0x4L): viewModel.place
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
