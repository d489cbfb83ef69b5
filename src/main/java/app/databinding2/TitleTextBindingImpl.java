/*
 * Binds a LabelHeaderItem's label into a TextView inside a RelativeLayout. setVariable with id 289
 * stores the item in labelHeader, observes it in slot 0, sets bit 0x1 and requests a rebind.
 * onFieldChange maps a whole-object change to 0x1 and field 133 to 0x2. executeBindings takes and
 * clears the bits under the lock and, when any bit in 0x7 is set, writes the item's label, or null
 * if no item is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import c.a.a.d.a.labelheader.LabelHeaderItem;

public class TitleTextBindingImpl extends HomeOwnerLabelHeaderBinding {

    public long mDirtyFlags = -1L;


    public final RelativeLayout contentLayout;
    public final TextView textView;

    public TitleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, the root at 0 and the text view at 1; there are no includes and no lookups by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives only the observable-slot count; this class keeps both views in
        // its own fields.
        super(bindingComponent, root,
                1);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit, above the field bits 0x1 and 0x2.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        switch(variableId) {
            case 289 :
                // A value that is not a LabelHeaderItem throws ClassCastException; ids other than
                // 289 return false.
                LabelHeaderItem item = (LabelHeaderItem) variable;
                // Moves slot 0's observation to the new item, so its change callbacks reach
                // onFieldChange.
                updateRegistration(0, item);
                this.labelHeader = item;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(289);
                super.requestRebind();
                return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LabelHeaderItem changedItem = (LabelHeaderItem) object;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else {
            // Example: a change on field 133 sets 0x2 and returns true, while a change on any
            // other nonzero field returns false and nothing is rebound.
            if (fieldId != 133) {
                return false;
            }
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
        }
        return true;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps bits set by concurrent changes for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                    java.lang.String viewModelLabel = null;
                    LabelHeaderItem viewModel = this.labelHeader;

                    // Example: after invalidateAll the bits are 0x4, so with an item present its
                    // public label field is read directly and passed to setText.
                    final boolean viewModelNonNull = ((dirtyFlags & 0x7L) != 0) & (viewModel) != (null);
                    if (viewModelNonNull) {
                                                viewModelLabel = viewModel.label;
                    }
                    if ((dirtyFlags & 0x7L) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(
                            this.textView, 
                            viewModelLabel);
                    }
    }
}
