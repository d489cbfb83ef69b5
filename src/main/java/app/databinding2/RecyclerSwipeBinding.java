/*
 * Binds a card-based layout with a swipe frame and a recycler view, all located by id, and has no
 * expressions. executeBindings only clears the dirty bits, so a rebind changes no view.
 * setVariable checks the type of the repository holder for id 289 and rejects every other id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

import app.cyrilix.repo.KoinRepositoryHolder;

public class RecyclerSwipeBinding extends CardContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The swipe frame and recycler view have ids but no expressions and take slots 1 and 2;
        // the root card is slot 0.
        sViewsWithIds.put(R.id.swipeLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public RecyclerSwipeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RecyclerSwipeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card and slots 2 and 1 follow in the base class's parameter order; 1
        // is the number of observer slots.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (RecyclerView) bindings[2]
            , (FrameLayout) bindings[1]
            );
        // Only the root card's locating tag is cleared here.
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit for this two-flag binding.
                mDirtyFlags = 0x2L;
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
        // Returns true for id 289 without storing the holder; a value of another type throws
        // ClassCastException.
        if (289 == variableId) {
            // the variable is only type-checked, it is not bound to any view
            KoinRepositoryHolder viewModel = (KoinRepositoryHolder) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((KoinRepositoryHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(KoinRepositoryHolder ViewModel, int fieldId) {
        // A whole-object change sets 0x1, which only affects hasPendingBindings until the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only resets the bits under the lock, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
