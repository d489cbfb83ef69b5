/*
 * Shows a ScaleItem's text in a text view that sits beside an image view. setViewModel, which
 * setVariable(289) calls, registers the item in observable slot 0 and sets 0x1; a change to field
 * 259 sets 0x2 and invalidateAll sets 0x4. executeBindings copies and clears the flags under the
 * lock. Because mask 0x7 covers all three bits, any pending change re-reads getText and writes it
 * to titleText.
 */
package app.databinding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.heatmap.scale.ScaleItem;
import com.veldavan.veldavan.R;

public class ScaleItemBinding extends ViewHeatmapScaleItemBinding {

    // Maps view ids to their index in the bindings array.
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Holds slot 1, which is not in the id map.
     */
    public final TextView titleText;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 2 is looked up by id; the constructor reads slot 0 as the root layout and slot
        // 1 as the title.
        sViewsWithIds.put(R.id.scaleColorImageView, 2);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public ScaleItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }

    private ScaleItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setViewModel((ScaleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ScaleItem ViewModel) {
        // Slot 0 now follows the new item, so its later changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about variable 289, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ScaleItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(app.heatmap.scale.ScaleItem ViewModel, int fieldId) {
        // 0 stands for a change of all properties.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 259) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means a change reported during binding waits
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelText = null;
        ScaleItem ViewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item the text stays null and is still written.
            if (ViewModel != null) {
                viewModelText = ViewModel.getText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The same mask as the read above, so titleText always gets the value computed in this
            // pass.
            TextViewBindingAdapter.setText(this.titleText, viewModelText);
        }
    }
}
