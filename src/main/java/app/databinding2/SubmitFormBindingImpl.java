/*
 * Concrete SubmitFormBinding that finds its views through the viewIds table and keeps dirty flags
 * for one observable FindAgentViewModel slot. The public constructor maps the root into a
 * six-entry array, and the private one hands the entries to the parent and stores the
 * ConstraintLayout root. invalidateAll, onFieldChange and executeBindings set and clear the flags,
 * but a pass writes no views.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

import app.findagent2.FindAgentViewModel;

@SuppressLint("RestrictedApi")
public class SubmitFormBindingImpl extends SubmitFormBinding  {

    public SubmitFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: index 0 is the tagged root, and indexes 1 to 5 come from the ids in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private SubmitFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Array indexes are reordered to the parent's parameter order: 2 is buttonLayout, 3
        // cancelLayout, 1 recyclerView, 5 submitButton and 4 submitLayout. Slots 3 and 4 are both
        // FrameLayouts, so a swap there would bind the wrong frame without any error.
        super(bindingComponent, view, 1, (LinearLayout) bindings[2], (FrameLayout) bindings[3], (RecyclerView) bindings[1], (Button) bindings[5], (FrameLayout) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag and stores this binding on the root, so the library can
        // return it for that view.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
                    // 0x2 is the invalidate-all bit; it keeps hasPendingBindings true until
                    // executeBindings clears it.
                    this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FindAgentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 on the registered FindAgentViewModel sets 0x1 and asks for a rebind; other
     * fields return false.
     */
    private boolean onChangeViewModel(FindAgentViewModel findAgentViewModel, int fieldId)  {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for id 289 and false otherwise; a value that is not a FindAgentViewModel
        // throws ClassCastException.
        boolean variableSet = true;
            if (289 == variableId) {
                        FindAgentViewModel findAgentViewModel = (FindAgentViewModel) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void executeBindings()  {
        // A pass only clears the flags, since no view here reads the model.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @NonNull
    public final ConstraintLayout rootLayout;
    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Maps layout ids to mapBindings slots, and these numbers must agree with the indexes read in
     * the private constructor. For example, R.id.submitButton maps to slot 5, which the
     * constructor casts to Button.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.buttonLayout, 2);
        viewIds.put(R.id.cancelLayout, 3);
        viewIds.put(R.id.submitLayout, 4);
        viewIds.put(R.id.submitButton, 5);
    }
}
