/*
 * Binds a header layout to the address string of its view model and shows it in a title text view
 * held by the superclass, together with a separator view. Any of three bits makes executeBindings
 * re-read getAddress and set the title: a new view model, its address property (id 5) or a full
 * rebind. With no view model bound, the title is set to null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veldavan.veldavan.R;

public class SeparatorBinding2 extends QuestionnaireHeaderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The separator has an id but no expression, so it is collected at index 2 only to be
        // handed to the superclass.
        sViewsWithIds.put(R.id.seperator, 2);
    }

    /**
     * Bits follow the mapping at the end of the class; the constructor's invalidateAll replaces
     * the initial -1 with the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // runtime
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps a change that arrives mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.address.picker.add.HeaderViewModel viewModel = mViewModel;
        java.lang.String viewModelAddress = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null view model leaves the address null, and the title is still set below,
                // which clears it.
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Both guards use mask 0x7, so every one of the three bits leads to the same single
            // read and set.
            TextViewBindingAdapter.setText(this.titleText, viewModelAddress);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; it falls inside mask 0x7, so the next pass
                // refreshes the title.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.address.picker.add.HeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.address.picker.add.HeaderViewModel ViewModel, int fieldId) {
        // field id 0: any property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Property 5 sets bit 1; because executeBindings has only the one mask, this has the
            // same effect as a new view model.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 289 is the id of the bound view model variable
        if (289 == variableId) {
            setViewModel((app.address.picker.add.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.address.picker.add.HeaderViewModel ViewModel) {
        // Observing the view model as local field 0 routes its changes through onFieldChange to
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    public SeparatorBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped with no included layouts; only the separator needs the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SeparatorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title text at index 1 and the separator at index 2 go to the superclass, which
        // exposes the title as titleText, used on the next line and in executeBindings.
        super(bindingComponent, root, 1, (TextView) bindings[1], (View) bindings[2]);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getAddress()
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
