/*
 * Binds a card-wrapped RecyclerView layout to a CardListModel variable. The constructors find the
 * two views, attach this binding to the root view and mark everything dirty. The binding library
 * then runs executeBindings, which clears the dirty flags and sets nothing on the views. The only
 * shared state is dirtyFlags: bit 0x1 marks a new variable or an observed-field change, bit 0x2
 * marks a full invalidation, and hasPendingBindings reports whether any bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.client.feature.screens.cards.model.CardListModel;
import com.veldavan.veldavan.R;

public class CardRecyclerBinding3 extends CardViewBinding {
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    static {
        SparseIntArray viewIndexes = new SparseIntArray();
        VIEW_INDEXES = viewIndexes;
        // Puts the view with id recyclerView in slot 1 of the array that mapBindings returns. Slot
        // 0 holds the card that is passed to the superclass.
        viewIndexes.put(R.id.recyclerView, 1);
    }

    public CardRecyclerBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, VIEW_INDEXES));
    }

    private CardRecyclerBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (CardView) bindings[0], (RecyclerView) bindings[1]);
        this.cardView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so the binding
        // can be fetched back from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind. It stays set, and hasPendingBindings returns true,
            // until executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        CardListModel holder = (CardListModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 289 is accepted. Any other id returns false, and a non-null value of
        // another type throws ClassCastException at the cast.
        if (289 != variableId) {
            variableSet = false;
        } else {
            CardListModel holder = (CardListModel) variable;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags makes hasPendingBindings return false. No view property is set in
            // this pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
