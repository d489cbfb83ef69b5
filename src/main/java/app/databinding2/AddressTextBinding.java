/*
 * Binds a detail item's two strings into two text views inside a linear layout. Setting the item,
 * or a change reported for it, ORs bits into mDirtyFlags and schedules a rebind. executeBindings
 * then takes and clears those bits under the lock and updates just the views whose bits are set.
 * The item's subtext goes into titleText and its title into valueText.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.avm.breakdown.BreakdownDetailItem;

public class AddressTextBinding extends AvmBreakdownDetailBinding {

    // views
    public final LinearLayout mboundView0;

    public AddressTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three view slots are mapped from the root, with no included layouts and no views located
        // by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private AddressTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 become the base class's two text views; the 1 is the number of observer
        // slots this binding can hold, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout used these tags to locate the views during mapping; they are cleared once the
        // views are held in fields.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer set every bit; this replaces them with the invalidate-all bit, so
        // the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because 0x8 lies inside every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Only variable id 289 is accepted and any other id returns false; a value that is not a
        // BreakdownDetailItem throws ClassCastException on the cast.
        if (289 == variableId) {
            setItem((BreakdownDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(BreakdownDetailItem ViewModel) {
        // setItem makes no observer registration of its own, unlike the other setters in this
        // package.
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
                return onChangeViewModel((BreakdownDetailItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BreakdownDetailItem ViewModel, int fieldId) {
        // Field 0 means the whole item changed and sets 0x1, which lies in both masks; 266 and 252
        // each refresh one text only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        java.lang.String viewModelSubtext = null;
        long dirtyFlags = 0;
        java.lang.String viewModelTitle = null;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BreakdownDetailItem viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. If only field 266 changed, the bits are 0x2, which misses
            // 0xd, so the subtext is not read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null item the string stays null and the view is given null.
                    if (viewModel != null) {
                        // read viewModel.subtext
                        viewModelSubtext = viewModel.getSubtext();
                    }
            }
            // 0xb is 0x1, 0x2 and 0x8, so field 252 alone (0x4) leaves the title untouched.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same mask as the read above guards the write, so a view is only touched in a
            // pass where its value was computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtext);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.subtext
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
