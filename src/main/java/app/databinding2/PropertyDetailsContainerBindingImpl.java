/*
 * Binds the property details container layout: the constructor maps its eleven views into slots
 * and passes them to the base class, setPropertyContext observes a PropertyDetailsViewModel2 and
 * setPropertyDetails stores a PhotoGallery. Notifications from the observed model set dirty bit 0,
 * and executeBindings, run after a rebind request, shows the progress bar while the model is
 * loading and hides it otherwise.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.grid.PhotoGallery;
import app.propertydetails.PropertyDetailsViewModel2;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.RoundedCornerFrameLayout;
import com.veldavan.veldavan.propertyDetails.homeownerToggle.HomeownerToggleView;

/** The binding of fragment_property_details_container: its views by id, and the two variables PropertyDetailsFragment2 sets. */
public class PropertyDetailsContainerBindingImpl extends PropertyDetailsContainerBinding {

    /**
     * View id to slot; slot 0 is the root CoordinatorLayout, which has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottomSheetFrame, 1);
        sViewsWithIds.put(R.id.headerFrame, 2);
        sViewsWithIds.put(R.id.contentFrame, 3);
        sViewsWithIds.put(R.id.headerImage, 4);
        sViewsWithIds.put(R.id.gridRecyclerView, 5);
        sViewsWithIds.put(R.id.garbageHideView, 6);
        sViewsWithIds.put(R.id.footerFrame, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.homeownerToggle, 9);
        sViewsWithIds.put(R.id.historyContainer, 10);
    }

    private long mDirtyFlags = -1L;

    public PropertyDetailsContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PropertyDetailsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the property context at local field 0.
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[0], (FrameLayout) bindings[1],
                (RoundedCornerFrameLayout) bindings[2], (FrameLayout) bindings[3], (ImageView) bindings[4],
                (RecyclerView) bindings[5], (FrameLayout) bindings[6], (RoundedCornerFrameLayout) bindings[7],
                (ProgressBar) bindings[8], (HomeownerToggleView) bindings[9], (CardView) bindings[10]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is the full-rebind bit, which the mask 5 in executeBindings includes, so
            // the first pass reads the loading state.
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
        // Both variables are set through their own setters; no variable id is accepted here.
        return false;
    }

    @Override
    public void setPropertyContext(PropertyDetailsViewModel2 propertyContext) {
        // Observes the model as local field 0 so its property changes come back through
        // onFieldChange.
        updateRegistration(0, propertyContext);
        mPropertyContext = propertyContext;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setPropertyDetails(PhotoGallery propertyDetails) {
        mPropertyDetails = propertyDetails;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the property context's loading (156) shows the progress bar
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 156)) {
            // Either notification marks bit 0, so the next executeBindings re-reads loading;
            // returning true asks for a rebind.
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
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
        PropertyDetailsViewModel2 propertyContext = mPropertyContext;
        // Mask 5 is bits 0 and 2; e.g. flags 4 after invalidateAll give 4 & 5 = 4, so loading is
        // read, while flags 2 from setPropertyDetails alone give 2 & 5 = 0 and the bar is left as
        // it is. With no model set the bar is not touched.
        if ((dirtyFlags & 5L) != 0 && propertyContext != null) {
            // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
            progressBar.setVisibility(propertyContext.getLoading() ? View.VISIBLE : View.GONE);
        }
    }
}
