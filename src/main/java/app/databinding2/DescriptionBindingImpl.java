/*
 * Shows a search result as two texts: the display text goes in detailText, and the description
 * goes in addressText when present, which is hidden otherwise. setViewModel, or setVariable with
 * id 289, stores the ResultItem, observes it as local field 0 and schedules a rebind. Later
 * property changes on the item set one dirty bit per property. executeBindings snapshots and
 * clears those bits under the lock, then recomputes and writes only the views whose bits are set.
 */
package app.databinding2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.search.result.ResultItem;

public class DescriptionBindingImpl extends AddressResultBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills the three slots from the tagged views alone: the root
        // and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tags used to locate these views are cleared once the references are held.
        this.addressText.setTag(null);
        this.detailText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is separate from 0x1, 0x2 and 0x4, yet every mask
                // in executeBindings includes it, so it refreshes both texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (289 == variableId) {
            setViewModel((ResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResultItem ViewModel) {
        // Registering at local field 0 replaces any item observed before, so change callbacks come
        // only from the current item.
        updateRegistration(0, ViewModel);
        this.data = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 289 changed, then asks for a rebind
        // with bit 0x1 set so both texts are recomputed.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResultItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ResultItem ViewModel, int fieldId) {
        // Field id 0 means the whole item changed. Ids 210 and 60 set 0x2 and 0x4, which
        // executeBindings reads as display-text-only and description-only updates through masks
        // 0xb and 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes that arrive during this pass set
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultItem viewModel = this.data;
        int viewModelDescriptionVisibility = 0;
        String viewModelSearchResultDescription = null;
        String viewModelSearchResultDisplayText;

        // Mask 0xf covers every dirty bit, so this branch is skipped only when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xb combines the full-rebind bit 0x8, the item bit 0x1 and the display-text
                // bit 0x2. For example, flags of only 0x4 skip this read and leave detailText as
                // it is.
                viewModelSearchResultDisplayText = (dirtyFlags & 0xbL) != 0 && viewModel != null ? viewModel.getSearchResult().getDisplayText() : null;
                if ((dirtyFlags & 0xdL) != 0) {
                    // an empty description is treated like a missing one
                    if (viewModel != null && !TextUtils.isEmpty(viewModel.getSearchResult().getDescription())) {
                        viewModelSearchResultDescription = viewModel.getSearchResult().getDescription();
                    }
                    boolean viewModelHasDescription = viewModelSearchResultDescription != null;
                    if(viewModelHasDescription) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                    // Visibility stays 0, which is View.VISIBLE, when a description exists and
                    // becomes GONE otherwise. For example, a null item or an empty description
                    // hides addressText and sets its text to null.
                    if (!viewModelHasDescription) {
                        viewModelDescriptionVisibility = View.GONE;
                    }
                }
        }
        else {
            viewModelSearchResultDisplayText = null;
        }
        // Visibility and text are written together under mask 0xd, so when addressText is hidden
        // its text is also reset to null.
        if ((dirtyFlags & 0xdL) != 0) {
            this.addressText.setVisibility(viewModelDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelSearchResultDescription);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelSearchResultDisplayText);
        }
    }

}
