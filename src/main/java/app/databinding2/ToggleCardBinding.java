/*
 * Binds a ToggleViewModel to a pair of option cards, each with a container and a text. The model's
 * side decides which card is raised and which container gets the selected background. setModel
 * registers the model as observable slot 0, and onChangeModel turns each of eight field ids into
 * one dirty bit. executeBindings snapshots and clears the flags, recomputes the values each mask
 * gates and applies them through the binding adapters. Bit 0x1 (whole model) and bit 0x200
 * (invalidateAll) are in every mask.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veldavan.veldavan.R;
import app.core.databinding.BindingAdapters;
import app.ui.toggle.ToggleViewModel;

public class ToggleCardBinding extends CardPairBinding {

    public final RelativeLayout rootLayout;
    public final FrameLayout leftContainer;
    public final TextView titleText;
    public final FrameLayout rightContainer;
    public final TextView valueText;
    public long dirtyFlags = -1;

    public ToggleCardBinding(DataBindingComponent root, View views) {
        // Seven slots with no view id map: slot 0 is the root, 1 and 4 are the left and right
        // cards handed to the superclass, 2 and 3 are the left container and title, and 5 and 6
        // are the right container and value text.
        this(root, views, mapBindings(root, views, 7, null, null));
    }

    private ToggleCardBinding(DataBindingComponent root, View views, Object[] bindings) {
        super(root, views, 1, (CardView) bindings[1], (CardView) bindings[4]);
        this.leftOption.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftContainer = (FrameLayout) bindings[2];
        this.leftContainer.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.rightContainer = (FrameLayout) bindings[5];
        this.rightContainer.setTag(null);
        this.valueText = (TextView) bindings[6];
        this.valueText.setTag(null);
        this.rightOption.setTag(null);
        views.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 sits above the eight field bits, so a full invalidate hits every mask in
            // executeBindings.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ToggleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Left-side ids: 142 sets 0x2 (card elevation), 141 sets 0x4 (container background), 144 sets
     * 0x8 (title) and 143 sets 0x10 (title colour). Right-side ids: 214 sets 0x20 (elevation), 213
     * sets 0x40 (background), 216 sets 0x80 (title) and 215 sets 0x100 (colour).
     */
    private boolean onChangeModel(ToggleViewModel modelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (289 == variableId) {
                setModel((ToggleViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(ToggleViewModel Model) {
        // Registering under local id 0 routes this model's property changes to onFieldChange case
        // 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToggleViewModel model = this.model;
        int titleTextColor = 0;
        int cardElevation = 0;
        String modelLeftTitle = null;
        String modelRightTitle = null;
        Integer leftContainerBackground = null;
        int secondCardElevation = 0;
        int valueTextColor = 0;
        Integer rightContainerBackground = null;
        if ((dirtyFlags & 0x3ffL) != 0L) {
            if ((dirtyFlags & 0x211L) != 0L) {
                if (model != null) {
                    // The colour does not depend on the side: it is the same resource whenever a
                    // model is present, and 0 otherwise.
                    titleTextColor = R.color.homeowner_toggle_text_color; } }
            if ((dirtyFlags & 0x203L) != 0L) {
                if (model != null) {
                    // Elevation is chosen as a resource id. Side Left gives card_elevation here
                    // and card_elevation_not_selected to the right card below; side Right gives
                    // the reverse.
                    cardElevation = model.getSide() == ToggleViewModel.ToggleSide.Left ? R.dimen.card_elevation : R.dimen.card_elevation_not_selected; } }
            if ((dirtyFlags & 0x209L) != 0L) {
                modelLeftTitle = (model != null) ? model.getLeftTitle() : null; }
            if ((dirtyFlags & 0x281L) != 0L) {
                modelRightTitle = (model != null) ? model.getRightTitle() : null; }
            // only the selected side gets a background; the other one is cleared
            if ((dirtyFlags & 0x205L) != 0L) {
                if (model != null && model.getSide() == ToggleViewModel.ToggleSide.Left) {
                    leftContainerBackground = Integer.valueOf(R.drawable.homeowner_toggle_selected_background); } }
            if ((dirtyFlags & 0x221L) != 0L) {
                if (model != null) {
                    secondCardElevation = model.getSide() == ToggleViewModel.ToggleSide.Right ? R.dimen.card_elevation : R.dimen.card_elevation_not_selected; } }
            if ((dirtyFlags & 0x301L) != 0L) {
                if (model != null) {
                    valueTextColor = R.color.homeowner_toggle_text_color; } }
            if ((dirtyFlags & 0x241L) != 0L) {
                if (model != null && model.getSide() == ToggleViewModel.ToggleSide.Right) {
                    rightContainerBackground = Integer.valueOf(R.drawable.homeowner_toggle_selected_background); } }
        }
        // With a null model, both elevations are 0 and both backgrounds are null, and those are
        // the values the adapters receive.
        if ((dirtyFlags & 0x203L) != 0L) {
            BindingAdapters.setCardElevationResource(this.leftOption, cardElevation); }
        // A change to field 141 alone sets 0x4, so only this branch passes and only
        // leftContainer's background is reapplied.
        if ((dirtyFlags & 0x205L) != 0L) {
            BindingAdapters.setBackgroundResource(this.leftContainer, leftContainerBackground); }
        if ((dirtyFlags & 0x209L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, modelLeftTitle); }
        if ((dirtyFlags & 0x211L) != 0L) {
            BindingAdapters.setTextColorResource(this.titleText, titleTextColor); }
        if ((dirtyFlags & 0x241L) != 0L) {
            BindingAdapters.setBackgroundResource(this.rightContainer, rightContainerBackground); }
        if ((dirtyFlags & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, modelRightTitle); }
        if ((dirtyFlags & 0x301L) != 0L) {
            // Both text colours use the same resource, so the left and right titles differ only in
            // their text.
            BindingAdapters.setTextColorResource(this.valueText, valueTextColor); }
        if ((dirtyFlags & 0x221L) != 0L) {
            BindingAdapters.setCardElevationResource(this.rightOption, secondCardElevation); }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
