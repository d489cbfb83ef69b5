/*
 * Binds a HomeConditionNotSelectedModel to three text lines: title, subtitle and a signed amount
 * built from the model's level. setViewModel registers the model as local field 0. Notifications
 * for field ids 266, 252 and 285 set bits 2, 4 and 8; bit 1 covers a replaced or wholly changed
 * model and bit 16 a full invalidation. executeBindings takes and clears the flags under the lock
 * and reads only the values whose masks are hit. It then writes each value to its TextView under
 * the same mask.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.home.condition.notselected.HomeConditionNotSelectedModel;

public class TrendListingBinding extends HomeConditionNotSelectableViewBinding  {

    public final LinearLayout root;
    public final TextView priceText;
    public final TextView addressText;
    public final TextView detailText;
    // 使用-1 作为默认值
    public long mDirtyFlags = -1L;

    public TrendListingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Without an id map, the four slots come from binding tags: the root, then the price,
        // address and detail text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TrendListingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 sits above the four other bits and is part of every mask below, so a full
            // invalidation rewrites all three views.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModel((HomeConditionNotSelectedModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(HomeConditionNotSelectedModel ViewModel, int fieldId) {
        // Each true return tells the library to schedule a rebind; unknown ids return false
        // without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 252) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (289 == variableId) {
            this.setViewModel((HomeConditionNotSelectedModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeConditionNotSelectedModel viewModel) {
        // Moves the change listener to the new model before storing it, so notifications from a
        // previous model no longer mark this binding dirty.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long
                class_definition_flags;
        synchronized(this) {
            class_definition_flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeConditionNotSelectedModel viewModel = this.viewModel;
        String viewModelTitle = null;
        String viewModelSUBTITLE = null;
        String viewModelSUBTITLEVAR = null;
        String subTitleString4 = null;
        // 31 covers all five bits, and each inner mask is 16 plus 1 plus one field bit. For
        // example, a change to field 252 (bit 4) passes only 21 and refreshes only the subtitle.
        if ((class_definition_flags & 31L) != 0L) {
            if ((class_definition_flags & 21L) != 0L) {
                if (viewModel != null) {
                    viewModelSUBTITLEVAR = viewModel.getSubtitle();
                }
            }
            if ((class_definition_flags & 19L) != 0L) {
                if (viewModel != null) {
                    // The title is written to priceText and the subtitle to addressText below.
                    viewModelSUBTITLE = viewModel.getTitle();
                }
            }
            if ((class_definition_flags & 25L) != 0L) {
                if (viewModel != null) {
                    // The level is boxed and formatted with formatCurrency, then prefixed with a
                    // minus sign, so detailText shows "-" followed by the formatted amount.
                    viewModelTitle = app.util.FormatCurrencyKt.formatCurrency(Integer.valueOf(viewModel.getLevel()));
                    subTitleString4 = new StringBuilder("-").append(viewModelTitle).toString();
                }
            }
        }

        if ((class_definition_flags & 19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelSUBTITLE);
        }
        if ((class_definition_flags & 21L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelSUBTITLEVAR);
        }
        if ((class_definition_flags & 25L) != 0L) {
            // With no model, all three strings stay null and are passed to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, subTitleString4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
