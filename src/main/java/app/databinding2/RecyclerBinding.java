/*
 * Binds a layout whose root view is a RecyclerView. It keeps the usual dirty-flag cycle, but
 * executeBindings only clears the flags and sets nothing on the list.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.picker.empty.QuestionViewModel;

public class RecyclerBinding extends QuestionnaireQuestionBinding {

    public long dirtyFlags = -1;

    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // The single mapped slot, index 0, is the root RecyclerView, and it is passed straight to
        // the superclass.
        super(bindingComponent, rootView, 1,
              (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]);
        this.answersRecycler.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone marks a full refresh; it replaces the initial -1.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuestion((QuestionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only id 0, meaning the whole question changed, is tracked and sets 0x1; other ids return
     * false.
     */
    private boolean onChangeQuestion(QuestionViewModel QuestionViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        QuestionViewModel questionViewModel = null;
        boolean set = false;

        if (289 == variableId) {
            set = true;
            questionViewModel = (QuestionViewModel) variable;
        }

        return set;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains set.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
