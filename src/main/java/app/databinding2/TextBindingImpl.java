/*
 * Concrete QuestionnaireErrorBinding whose layout yields a single TextView, mapped at slot 0 and
 * kept in textView. It accepts a QuestionnaireErrorItem under variable id 289 and tracks dirty
 * bits like the other bindings. Its executeBindings only clears those bits.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.address.picker.header.QuestionnaireErrorItem;

public class TextBindingImpl extends QuestionnaireErrorBinding  {

    public long dirtyFlags = -1L;
    public final TextView textView;

    public TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for one slot with no id table, and slot 0 is cast to TextView, so a layout yielding
        // another view type throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives no views, only a count of one observable slot; the text view is held
        // in this class instead.
        super(bindingComponent, root, 1);
        this.textView = (TextView) bindings[0];
        ((TextView)this.textView).setTag((Object)null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 289 is the id of the bound model variable
        if (289 == variableId) {
            // A value that is not a QuestionnaireErrorItem makes this cast throw; null passes, and
            // the method returns true.
            QuestionnaireErrorItem viewModel = (QuestionnaireErrorItem) variable;
        }
        else
        {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, one bit above the 0x1 that onFieldChange uses, then schedules a pass that
            // clears both bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observable slot; a fieldId of 0 means all properties of the
            // object changed, and true asks for a rebind.
            case 0 :
                QuestionnaireErrorItem viewModel = (QuestionnaireErrorItem) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
