/*
 * Binds an OwnershipSelector to a two-card toggle, styling a left and a right card from the
 * selector's state. setVariable registers the selector as local field 0. Its notifications map
 * field ids 208, 207, 209, 187, 186 and 188 to bits 2 through 64; bit 1 marks a replaced or wholly
 * changed model and bit 128 a full invalidation. executeBindings takes and clears the flags under
 * the lock and derives colour, background and elevation resource ids from getState. It passes each
 * value to a BindingAdapters method only when that value's mask is hit.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.property.ownership.OwnershipSelector;

import com.veldavan.veldavan.R;

public class ToggleBinding extends HomeownerToggleViewBinding  {

    public final FrameLayout leftCard2;
    public final FrameLayout leftContainer;
    public final TextView leftLabel;
    public final FrameLayout rightCard2;
    public final TextView rightLabel;

    // 使用-1 作为默认值
    public long mDirtyFlags = -1L;

    public ToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Without an id map, all seven slots come from binding tags: slot 0 is the root, slots 1
        // and 4 are the CardViews handed to the base, and the rest are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardView) bindings[4], (CardView) bindings[1]);
        this.leftCard2 = (FrameLayout) bindings[0];
        this.leftCard2.setTag(null);
        this.leftContainer = (FrameLayout) bindings[2];
        this.leftContainer.setTag(null);
        this.leftLabel = (TextView) bindings[3];
        this.leftLabel.setTag(null);
        this.rightCard2 = (FrameLayout) bindings[5];
        this.rightCard2.setTag(null);
        this.rightLabel = (TextView) bindings[6];
        this.rightLabel.setTag(null);
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 128 is the bit above the seven field bits and appears in every mask below.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModel((OwnershipSelector)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(OwnershipSelector ViewModel, int fieldId) {
        // Field 0 (all properties) shares bit 1 with model replacement. Each other listed id marks
        // one value stale and returns true to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 209) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 187) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 186) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 188) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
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
            // An object of the wrong type fails at the cast. Null is accepted and leaves every
            // computed resource at 0 or null.
            OwnershipSelector viewModel = (OwnershipSelector) object;
            this.updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(289);
            super.requestRebind();

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long
                class_definition_flags;
        synchronized(this) {
            class_definition_flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OwnershipSelector viewModel = this.viewModel;


        int viewModelElevation = 0;
        int leftTextColor = 0;
        int leftElevation = 0;
        int PUBLIC = 0;
        // Holds the Public state used in the comparisons below.
        OwnershipSelector.OwnershipState viewModelState1 = OwnershipSelector.OwnershipState.Public;
        Integer leftCardBackground = null;
        // Each mask is 128 plus 1 plus one field bit: 193 (bit 64) right label colour, 133 (bit 4)
        // left background, 145 (bit 16) left elevation, 137 (bit 8) left label colour, 131 (bit 2)
        // right elevation, 161 (bit 32) right background.
        if ((class_definition_flags & 255L) != 0L) {
            // PUBLIC holds the right label's colour: the selected colour when the state is Owner,
            // the plain colour otherwise, and 0 without a model.
            PUBLIC = (class_definition_flags & 193L) != 0L ?
                    (
                            viewModel == null ? 0
                            : viewModel.getState() == OwnershipSelector.OwnershipState.Owner ? R.color.homeowner_toggle_text_color_selected
                            : R.color.homeowner_toggle_text_color)
                    : 0;
            // The left container gets the selected background only in the Public state; other
            // states and a missing model give null.
            leftCardBackground = (class_definition_flags & 133L) != 0L && viewModel != null ?
                    (viewModel.getState() == viewModelState1 ? R.drawable.homeowner_toggle_selected_background
                    : null) : null;
            // Example: state Owner gives the left card card_elevation and, below, the right card
            // card_elevation_not_selected; state Public gives the reverse.
            leftElevation = (class_definition_flags & 145L) != 0L ?
                    (viewModel == null ? 0
                    : viewModel.getState() == OwnershipSelector.OwnershipState.Owner ? R.dimen.card_elevation
                    : R.dimen.card_elevation_not_selected) : 0;
            // The left label colour does not depend on state: it is the plain colour whenever a
            // model is present.
            leftTextColor = (class_definition_flags & 137L) != 0L ? (viewModel == null ? 0 : R.color.homeowner_toggle_text_color) : 0;
            viewModelElevation = (class_definition_flags & 131L) != 0L ?
                    (viewModel == null ? 0
                    : viewModel.getState() == viewModelState1 ? R.dimen.card_elevation
                    : R.dimen.card_elevation_not_selected) : 0;
        }

        Integer rightCardBackground = null;
        // The right container's background is the second selected drawable only in the Owner
        // state, otherwise null.
        if ((class_definition_flags & 161L) != 0L) {
            rightCardBackground = viewModel != null ? ((viewModel.getState() == OwnershipSelector.OwnershipState.Owner) ? R.drawable.homeowner_toggle_selected_background2  : null) : null;
        }
        if ((class_definition_flags & 133L) != 0L) {
            app.core.databinding.BindingAdapters.setBackgroundResource(this.leftContainer, leftCardBackground);
        }
        if ((class_definition_flags & 137L) != 0L) {
            app.core.databinding.BindingAdapters.setTextColorResource(this.leftLabel, leftTextColor);
        }
        if ((class_definition_flags & 161L) != 0L) {
            app.core.databinding.BindingAdapters.setBackgroundResource(this.rightCard2, rightCardBackground);
        }
        if ((class_definition_flags & 193L) != 0L) {
            app.core.databinding.BindingAdapters.setTextColorResource(this.rightLabel, PUBLIC);
        }
        if ((class_definition_flags & 145L) != 0L) {
            app.core.databinding.BindingAdapters.setCardElevationResource(this.leftCard, leftElevation);
        }
        if ((class_definition_flags & 131L) != 0L) {
            // rightCard receives the elevation computed as viewModelElevation.
            app.core.databinding.BindingAdapters.setCardElevationResource(this.rightCard, viewModelElevation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
