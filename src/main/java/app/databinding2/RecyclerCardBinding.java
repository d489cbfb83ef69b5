/*
 * Holds a card and the RecyclerView inside it and takes no data from its model. setVariable
 * accepts id 289 without storing or registering the value, and executeBindings only clears the
 * dirty flags. The views therefore keep whatever state other code gives them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;
import app.homeowner.reduceinterest.repository.ReduceInterestRepositoryHolder;

public class RecyclerCardBinding extends CardRecyclerBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.recyclerView, 1);
    }

    public RecyclerCardBinding(DataBindingComponent root, View views) {
        // Two slots: the card at 0 and, through viewIdMap, recyclerView at 1.
        this(root, views, mapBindings(root, views, 2, null, viewIdMap));
    }

    private RecyclerCardBinding(DataBindingComponent root, View views, Object[] bindings) {
        super(root, views, 1, (CardView) bindings[0], (RecyclerView) bindings[1]);
        this.card.setTag(null);
        views.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidate. It only affects hasPendingBindings, because
            // executeBindings writes no views.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLayoutResId((ReduceInterestRepositoryHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets a bit. No method in this class calls updateRegistration, so nothing
     * here ties an object to slot 0.
     */
    private boolean onChangeModelLayoutResId(ReduceInterestRepositoryHolder modelLayoutResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 289 returns true. A non-null value of another type throws ClassCastException at
            // the cast, while null passes it.
            if (289 == variableId) {
                // the model is only type-checked; nothing here binds it
                ReduceInterestRepositoryHolder holder = (ReduceInterestRepositoryHolder) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
