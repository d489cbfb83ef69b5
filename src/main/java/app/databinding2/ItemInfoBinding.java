/*
 * Binds an ImprovementConditionViewModel to a row with an image, a title, a subtitle and a count
 * line whose text and colour follow the model. setModel registers the model as observable slot 0.
 * Each property change sets one bit in dirtyFlags through onChangeModel. executeBindings snapshots
 * and clears the bits, recomputes only the values whose mask is hit and pushes them into the
 * views. The selected state drives both the check icon and the count colour, and each is gated by
 * its own bit.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.veldavan.veldavan.R;
import app.home.improvement.condition2.ImprovementConditionViewModel;

public class ItemInfoBinding extends HomeImprovementConditionBinding {

    public final LinearLayout rootLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView countText;
    public long dirtyFlags = -1;

    public ItemInfoBinding(DataBindingComponent root, View views) {
        // Five slots with no view id map: slot 0 is the root, 1 is the superclass image, and 2 to
        // 4 are the title, subtitle and count text views.
        this(root, views, mapBindings(root, views, 5, null, null));
    }

    private ItemInfoBinding(DataBindingComponent root, View views, Object[] bindings) {
        super(root, views, 1, (ImageView) bindings[1]);
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (TextView) bindings[2];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        views.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies above every field bit and is included in every mask, so invalidating
            // rewrites all five bindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ImprovementConditionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids map to bits as follows: 39 to 0x2 (icon), 266 to 0x4 (title), 252 to 0x8
     * (subtitle), 285 to 0x10 (count text) and 260 to 0x20 (count colour). Any other id returns
     * false.
     */
    private boolean onChangeModel(ImprovementConditionViewModel modelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (289 == variableId) {
                setModel((ImprovementConditionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(ImprovementConditionViewModel Model) {
        // Registering under local id 0 makes later property changes of this model arrive in
        // onFieldChange case 0.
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
        String stringModelValueAndroid = null;
        int modelIconAndroidColorSelecte = 0;
        String modelTitle = null;
        int modelIcon = 0;
        ImprovementConditionViewModel model = this.model;
        String modelSubtitle = null;
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                if (model != null) {
                    // With a null model, the colour id stays 0 and so does the icon id below;
                    // those zeros are still passed to the adapters.
                    modelIconAndroidColorSelecte = model.getSelected() ? R.color.come_home_selected : R.color.not_selected; } }
            // The icon reads getSelected separately from the colour above because each is gated by
            // its own bit. A flag of 0x2 alone refreshes the icon but not the colour.
            if ((dirtyFlags & 0x43L) != 0L) {
                if (model != null) {
                    modelIcon = model.getSelected() ? R.drawable.ic_check_green : R.drawable.ic_uncheck; } }
            if ((dirtyFlags & 0x51L) != 0L) {
                if (model != null) {
                    // Prefixes a plus sign to the formatted currency: a value of 5000 becomes "+"
                    // followed by formatCurrency's output for 5000.
                    stringModelValueAndroid = new StringBuilder("+").append(app.util.FormatCurrencyKt.formatCurrency(Integer.valueOf(model.getValue()))).toString(); }
            }
            if ((dirtyFlags & 0x45L) != 0L) {
                modelTitle = (model != null) ? model.getTitle() : null; }
            if ((dirtyFlags & 0x49L) != 0L) {
                modelSubtitle = (model != null) ? model.getSubtitle() : null; }
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, modelTitle); }
        if ((dirtyFlags & 0x49L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, modelSubtitle); }
        if ((dirtyFlags & 0x43L) != 0L) {
            common.util.RxUtils.setImageResource(this.image, modelIcon); }
        // countText gets both a colour and a text, and the two writes are gated separately, so a
        // colour change leaves the text as it is.
        if ((dirtyFlags & 0x61L) != 0L) {
            app.core.databinding.BindingAdapters.setTextColorResource(this.countText, modelIconAndroidColorSelecte);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringModelValueAndroid);
        }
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
