/*
 * Binds a coordinator-layout screen holding an app bar, an image, a card and a list, but writes no
 * data into those views. The constructor maps five views from the inflated tree, hands four of
 * them to the parent and keeps the root, then marks everything dirty. onFieldChange raises bit 0x1
 * only for a whole-object change, and executeBindings clears all bits, so hasPendingBindings stays
 * false until the next change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldavan.veldavan.R;

import app.refinance.calculator.RefinanceDetailPresenter;

public class AppBarBindingImpl extends RefinanceDetailBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is kept for the tagged
     * root, so the four entries take slots 1 to 4 and the array length passed below is 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public AppBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Tags the root with this binding so the library can find the existing binding for this
        // view instead of creating another one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Bit 0x1 is raised separately when the object
                // observed at local field 0 reports a change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 289 is accepted. Any other id returns false, which tells the caller
        // this layout does not declare that variable. A value of the wrong type throws
        // ClassCastException in the cast, while null passes.
        if (289 == variableId) {
            // the value is only type-checked; the layout does not bind it
            RefinanceDetailPresenter presenter = (RefinanceDetailPresenter) variable;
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
                return onChangePresenter((RefinanceDetailPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(RefinanceDetailPresenter Presenter, int fieldId) {
        // Field id 0 means the whole object changed. Any other field id returns false, which tells
        // the library that no rebind is needed.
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
        synchronized(this) {
            // Nothing is bound, so clearing the flags under the lock is the whole rebind.
            mDirtyFlags = 0;
        }
    }

}
