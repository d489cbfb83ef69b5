/*
 * Binds a detail card layout to an AvmFactorViewModel, pushing the model's icon, text colour and
 * three texts onto the card's views. setValue registers the model for change events and marks it
 * dirty. Each property change from the model then sets one dirty bit. executeBindings later
 * snapshots and clears the bits and updates only the views whose bits were set. Bit 0x40, set by
 * invalidateAll, forces every view to refresh. Every read or write of mDirtyFlags happens under
 * the binding's own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.avm.factor.AvmFactorViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.util.RxUtils;
import com.veldavan.veldavan.R;

public class DetailCardBinding extends ValueDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the icon layout is located by id, into slot 5 of the six-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_layout, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueModel
        flag 1 (0x2L): valueModel.displayName
        flag 2 (0x4L): valueModel.iconRes
        flag 3 (0x8L): valueModel.comparisonText
        flag 4 (0x10L): valueModel.valueText
        flag 5 (0x20L): valueModel.colorRes
        flag 6 (0x40L): invalidate all
    */

    public DetailCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 to 4 are the texts and icon handed to the
        // super constructor, and 5 is the icon layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // the views are mapped once and handed to the super constructor
    private DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the value model, observed as field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tags of the bound views once they have been taken from the mapped array.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.valueText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerText.setTag(null);
        // Tags the root so the library can look this binding up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x40 rather than or-ing it in. Every mask in
                // executeBindings contains 0x40, so the next pass reads and applies all five
                // values.
                mDirtyFlags = 0x40L;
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
        // Only local field 0, the registered value model, is observed. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeValueModel((AvmFactorViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each property id the model reports into one dirty bit, so a later pass refreshes only
     * that property's view. Field id 0 marks the whole model dirty. For example, id 113 sets 0x4,
     * and the next executeBindings runs only the icon update, whose mask 0x45 contains that bit.
     * Unknown ids return false and leave the flags unchanged.
     */
    private boolean onChangeValueModel(AvmFactorViewModel ValueModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 289 is the only variable id this binding accepts. It is the same id that setValue
        // announces through notifyPropertyChanged.
        if (289 == variableId) {
            setValue((AvmFactorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable AvmFactorViewModel ValueModel) {
        // Registers the new model as observed field 0, so its later property changes reach
        // onFieldChange. Setting bit 0x1 afterwards makes every view re-read from the model.
        updateRegistration(0, ValueModel);
        this.mValueModel = ValueModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to listeners of this binding, then schedules a rebind instead of
        // binding at once.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that arrives while the views are
        // being set therefore raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: 0 for the two resources and null for the three
        // texts. These defaults are still applied to the views.
        int valueModelIconRes = 0;
        AvmFactorViewModel valueModel = mValueModel;
        String valueModelComparisonText = null;
        int valueModelColorRes = 0;
        String valueModelValueText = null;
        String valueModelDisplayName = null;

        // 0x7f covers all seven bits, so nothing is read from the model when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Each value is read only when its own bit, the whole-model bit 0x1 or the
                // invalidate-all bit 0x40 is set. For example, 0x45 is 0x40 plus 0x4 plus 0x1.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (valueModel != null) {
                        // read valueModel.iconRes
                        valueModelIconRes = valueModel.getIconRes();
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (valueModel != null) {
                        // read valueModel.colorRes
                        valueModelColorRes = valueModel.getColorRes();
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (valueModel != null) {
                        // read valueModel.displayName
                        valueModelDisplayName = valueModel.getDisplayName();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (valueModel != null) {
                        // read valueModel.comparisonText
                        valueModelComparisonText = valueModel.getComparisonText();
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (valueModel != null) {
                        // read valueModel.valueText
                        valueModelValueText = valueModel.getValueText();
                    }
                }
        }
        // The view updates reuse the read masks, so each value applied is the one just read. The
        // comparison text goes to titleText, the display name to valueText and the value text to
        // footerText.
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, valueModelComparisonText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            RxUtils.setImageResource(this.icon, valueModelIconRes);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueModelDisplayName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, valueModelValueText);
        }
        // footerText gets its colour from the model's colour resource, under its own bit,
        // separately from its text.
        if ((dirtyFlags & 0x61L) != 0) {
            app.core.databinding.BindingAdapters.setTextColorResource(this.footerText, valueModelColorRes);
        }
    }

}
