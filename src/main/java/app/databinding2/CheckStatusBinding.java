/*
 * Binds an AnswerViewModel to a row holding a check icon and a status text. Changes on the item
 * arrive through onFieldChange and set bits in dirtyFlags, and setItem and invalidateAll set bits
 * and request a rebind too. executeBindings later takes and clears the bits under the lock and
 * refreshes only the views whose masks match. The icon shows the check or uncheck drawable chosen
 * by getChecked, and the text shows getTitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.veldavan.veldavan.R;

import app.ui.answer.AnswerViewModel;

public class CheckStatusBinding extends AnswerViewBinding {
    public final ImageView checkIcon;
    public final LinearLayout rootLayout;
    public final TextView statusText;
    /**
     * Bit 1 marks a new item or a change on field id 0, bit 2 field id 39, bit 4 field id 266 and
     * bit 8 a full invalidation; starting at -1 reports pending work until the constructor's
     * invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1L;

    public CheckStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped once, before the superclass is built from them.
    private CheckStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkIcon = (ImageView) bindings[1];
        this.checkIcon.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object objectRefObject, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((AnswerViewModel) objectRefObject, fieldId);
    }

    private boolean onChangeItem(AnswerViewModel AnswerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 266) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setItem((AnswerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AnswerViewModel Item) {
        // Local field id 0 is the only id onFieldChange accepts, so the item must be registered
        // under it for its later changes to reach onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int itemChecked1DrawableIc = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnswerViewModel item = this.item;
        String answerViewModelTitle = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 11 is bits 1, 2 and 8, so a change on field id 39 alone (flags 2) refreshes the
            // icon, while 2 & 13 is 0 and leaves the text as it is; with no item the icon resource
            // passed on stays 0.
            if ((dirtyFlags & 11) != 0 && item != null) {
                if (item.getChecked()) {
                    itemChecked1DrawableIc = R.drawable.ic_check_green;
                } else {
                    itemChecked1DrawableIc = R.drawable.ic_uncheck;
                }
            }
            if ((dirtyFlags & 13) != 0 && item != null) {
                answerViewModelTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 11) != 0) {

            common.util.RxUtils.setImageResource(this.checkIcon, itemChecked1DrawableIc);
        }
        if ((dirtyFlags & 13) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, answerViewModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
