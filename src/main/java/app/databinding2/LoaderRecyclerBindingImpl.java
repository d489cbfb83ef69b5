/*
 * Drives a dashboard's loader view from a HomeOwnerViewModel: the loader is visible while the
 * model is missing or reports loading, and gone once loading is false. setViewModel stores the
 * model, observes it as local field 0 and schedules a rebind. A whole-object change or field 155
 * sets a dirty bit, and executeBindings clears the bits and recomputes the loader's visibility.
 * The card, list and error view are only mapped and passed to the parent.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.adapter.loader.LoaderView;

import app.homeowner.dashboard.HomeOwnerViewModel;

public class LoaderRecyclerBindingImpl extends HomeOwnerDashboardBinding {

    /**
     * Slots 2 to 4 come from ids. Slots 0 and 1, the root frame and the loader, are found through
     * tags, which is why the array size is 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.errorView, 4);
    }
    @NonNull
    public final LoaderView loaderView;
    public long mDirtyFlags = -1L;

    public LoaderRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LoaderRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.veldavan.veldavan.common.views.error.HomeownerErrorRetryView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // loadingContainer is the root frame from slot 0, stored by the parent constructor; its
        // tag is cleared once the reference is held.
        this.loadingContainer.setTag(null);
        this.loaderView = (LoaderView) bindings[1];
        this.loaderView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full rebind. It, 0x1 and 0x2 all fall under mask 0x7, so any of
                // them recomputes visibility.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 289 returns false. A value that is not a HomeOwnerViewModel throws
        // ClassCastException in the cast.
        if (289 == variableId) {
            setViewModel((HomeOwnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeOwnerViewModel ViewModel) {
        // Registering at local field 0 replaces any model observed before, so callbacks come only
        // from the current one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((HomeOwnerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomeOwnerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock so changes during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingVisibility = 0;
        HomeOwnerViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // the loader stays visible until a view model has finished loading
                if (viewModel != null && !viewModel.getLoading()) {
                    // For example, a model whose getLoading() is false yields GONE, while true, or
                    // a null model, keeps the default 0, which is View.VISIBLE.
                    viewModelLoadingVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.loaderView.setVisibility(viewModelLoadingVisibility);
        }
    }

}
