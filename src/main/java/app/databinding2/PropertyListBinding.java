/*
 * Shows a message listing the titles of an EmptyItemModel's empty view models in a single text
 * view. setMissingData and property notifications on the model set bits in mDirtyFlags and request
 * a rebind. executeBindings rebuilds the whole message whenever any of bits 1, 2 or 4 is set. The
 * text format depends on how many titles there are.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.collections.CollectionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.summary.SummaryViewModel;
import app.ui.mortgage.EmptyItemModel;

public class PropertyListBinding extends MissingDataBinding {

    public long mDirtyFlags = -1L;

    public final LinearLayout list;

    public PropertyListBinding(DataBindingComponent DataBindingComponent, View view) {
        // mapBindings returns 2 views: the list at index 0 and the message text at index 1, which
        // goes to the base class.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 2, null, null));
    }

    private PropertyListBinding(DataBindingComponent DataBindingComponent, View view, Object[] views) {
        super(DataBindingComponent, view, 1, (TextView) views[1]);

        this.list = (LinearLayout) views[0];
        this.list.setTag(null);

        this.messageText.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidate bit and lies within the mask 7 used by executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        if (index != 0) {
            return false;
        }

        return onChangeMissingData((EmptyItemModel) obj, fieldId);
    }

    // Field ids are the values of the generated BR class.
    private boolean onChangeMissingData(EmptyItemModel missingData, int fieldId) {
        // Field id 0 (all properties) sets 1 and id 166 sets 2; both fall in the mask 7 and
        // rebuild the message.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 166) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (289 == variableId) {
            setMissingData((EmptyItemModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setMissingData(EmptyItemModel missingData) {
        // Moves the slot 0 observer to the new model, so its later property changes reach
        // onChangeMissingData.
        updateRegistration(0, missingData);
        this.missingData = missingData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String messageStr = null;
        EmptyItemModel missingData = this.missingData;
        long messageDirtyFlags = dirtyFlags & 7;
        // A null model with dirty bits set leaves messageStr null, which clears the text.
        if (messageDirtyFlags != 0 && missingData != null) {
            // One title is shown alone. Two give "A and B".
            if (missingData.getEmptyViewModels().size() == 1) {
                messageStr = CollectionsKt.first(missingData.getEmptyViewModels()).getTitle();
            } else if (missingData.getEmptyViewModels().size() == 2) {
                messageStr = missingData.getEmptyViewModels().get(0).getTitle() + " and " + missingData.getEmptyViewModels().get(1).getTitle();
            } else if (missingData.getEmptyViewModels().size() <= 4) {
                // Comma separated list with "and" before the last title
                messageStr = "";
                int index = 0;
                for (SummaryViewModel summaryItem : missingData.getEmptyViewModels()) {
                    String item;
                    if (index == 0) {
                        item = summaryItem.getTitle();
                    } else if (index == missingData.getEmptyViewModels().size() - 1) {
                        item = ", and " + summaryItem.getTitle();
                    } else {
                        item = ", " + summaryItem.getTitle();
                    }
                    messageStr = messageStr + item;
                    index++;
                }
            } else {
                // One bulleted title per line
                messageStr = "";
                int index = 0;
                for (SummaryViewModel summaryItem : missingData.getEmptyViewModels()) {
                    messageStr = messageStr + "\u2022 " + summaryItem.getTitle();
                    if (index != missingData.getEmptyViewModels().size() - 1) {
                        messageStr = messageStr + "\n";
                    }
                    index++;
                }
            }
        }
        if (messageDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
