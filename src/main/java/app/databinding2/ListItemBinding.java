/*
 * Binds an item made of a text shown in two text views, an icon and a count in a third text view,
 * all taken from a TextItemModel. setViewModel registers the model in observable slot 0 and sets
 * 0x1; field ids 224, 225, 61, 23 and 22 set 0x2 to 0x20, and invalidateAll sets 0x40.
 * executeBindings adds working bits from 0x80 upward to a local copy of the flags, then writes
 * each view only when one of its bits is pending. The model's selected state decides which text
 * view shows and which icon getter is used.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.measuredtext.TextItemModel;
import common.util.RxUtils;

public class ListItemBinding extends ViewBottomTabBinding {

    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public long mDirtyFlags = -1;

    public ListItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // No id map is passed, so the constructor relies on mapBindings filling slots 0 to 4 by
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                null, null));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask that gates a view write in executeBindings includes 0x40, so a full
            // invalidation refreshes every view.
            mDirtyFlags = 0x40L;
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
            setViewModel((TextItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TextItemModel ViewModel) {
        // Re-registering slot 0 moves change tracking to the new model before the dirty bit is
        // set.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TextItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TextItemModel ViewModel, int fieldId) {
        // 0 stands for a change of all properties.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 224) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int androidVisibilityTitleTextAndroidColorSubtitleVisibility = 0;
        int viewModelIconDarkRes = 0;
        int viewModelCount9String9ViewModelCount = 0;
        java.lang.String viewModelCount9String9ViewModelCountViewModelCount9 = null;
        boolean darkMode = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock; bits set after this point wait for
            // the next pass.
            mDirtyFlags = 0;
        }
        TextItemModel ViewModel = this.mViewModel;

        int androidVisibilityViewModelCount0 = 0;
        java.lang.String viewModelLabelDarkRs = null;
        int viewModelIconLightRes = 0;
        int androidInt0xFF24411TitleVisibilityValueTextVisibility = 0;

        // 0x7f covers all stored bits. The working bits from 0x80 upward exist only in this local
        // copy and are not written back to mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (((dirtyFlags & 0x41L) != 0)) {
                if (ViewModel != null) {
                    viewModelLabelDarkRs = ViewModel.getText();
                }
            }
            // Mask 0x4f is 0x40, 0x8, 0x4, 0x2 and 0x1. With a null model darkMode stays false, so
            // the light branch is taken.
            if (((dirtyFlags & 0x4fL) != 0)) {

                if (ViewModel != null) {
                    darkMode = ViewModel.isSelected();
                }
                // 0x100 selects the dark icon, 0x80 the light one.
                if ((dirtyFlags & 0x4fL) != 0) {
                    if (darkMode) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                if ((dirtyFlags & 0x43L) != 0) {
                    if (darkMode) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // Mask 0x43 recomputes visibility only for a full invalidation, a new model or
                // field 224. When selected, titleText is VISIBLE and subtitleText is INVISIBLE,
                // and the reverse when not; INVISIBLE keeps each view's space.
                if ((dirtyFlags & 0x43L) != 0) {
                    androidVisibilityTitleTextAndroidColorSubtitleVisibility = ((darkMode) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    androidInt0xFF24411TitleVisibilityValueTextVisibility = ((darkMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }

            // Mask 0x51 adds field 23 to the model and full-invalidation bits.
            if ((dirtyFlags & 0x51L) != 0) {

                if (ViewModel != null) {
                    // The count is hidden when it is zero or less.
                    androidVisibilityViewModelCount0 = (ViewModel.getIndex() > 0) ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (ViewModel != null) {

                    // Counts above 9 are capped in the text: 12 shows "9+" and 7 shows "7". A
                    // count of 0 gives "0", which the visibility step hides with GONE.
                    viewModelCount9String9ViewModelCountViewModelCount9 =
                            (ViewModel.getIndex() > 9) ? "9+" : String.valueOf(ViewModel.getIndex());
                }

            }
        }
        // Only one of 0x100 and 0x80 is set in a pass, so only the matching getter runs and the
        // other resource stays 0.
        if ((dirtyFlags & 0x100L) != 0) {


            if (ViewModel != null) {
                viewModelIconDarkRes = ViewModel.getTabId();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            if (ViewModel != null) {
                viewModelIconLightRes = ViewModel.getOrder();
            }
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            if ((dirtyFlags & 0x4fL) != 0) {
                // A selected item takes the value from getTabId and an unselected one takes it
                // from getOrder. With a null model the value is 0.
                viewModelCount9String9ViewModelCount = ((darkMode) ? (viewModelIconDarkRes) : (viewModelIconLightRes));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            // Both text views receive the same string; the visibility step decides which one
            // shows.
            TextViewBindingAdapter.setText(this.titleText, viewModelLabelDarkRs);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelLabelDarkRs);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.titleText.setVisibility(androidInt0xFF24411TitleVisibilityValueTextVisibility);
            this.subtitleText.setVisibility(androidVisibilityTitleTextAndroidColorSubtitleVisibility);
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            RxUtils.setImageResource(this.iconImage, viewModelCount9String9ViewModelCount);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.valueText.setVisibility(androidVisibilityViewModelCount0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelCount9String9ViewModelCountViewModelCount9);
        }
    }
}
