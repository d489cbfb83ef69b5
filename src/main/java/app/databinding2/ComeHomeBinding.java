/*
 * Binds the saved-homes selection layout to a SavedHomesViewModel. The list gets the model's
 * adapter, the text view gets a styled prompt built with the model's resources, and the root
 * layout's visibility follows whether any saved homes exist. setModel registers the model for
 * observation at local slot 0 and marks it dirty, and each field change then sets its own bit.
 * executeBindings reads a snapshot of the bits and refreshes only the views whose inputs changed.
 * All view writes happen there, when the library runs the pass scheduled by requestRebind.
 */
package app.databinding2;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;


import app.adapter.ItemAdapter;
import app.findagent.savedhomes.SavedHomesViewModel;

public class ComeHomeBinding extends SavedHomesSelectionBinding {

    /**
     * Bits: 0x1 model replaced or fully changed, 0x2 field 15, 0x4 field 104, 0x8 field 1, 0x10
     * invalidateAll. The -1 start value is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public ComeHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: 0 root layout, 1 text view, 2 recycler list, all found
        // through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ComeHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.savedHomesList.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setModel((SavedHomesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(SavedHomesViewModel model) {
        // Registering at slot 0 unhooks any earlier model and routes this one's property callbacks
        // to onFieldChange with localFieldId 0.
        updateRegistration(0, model);
        this.selection = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Tells observers of this binding that variable 289 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SavedHomesViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(SavedHomesViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so flags raised while the views are
            // being updated survive for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SavedHomesViewModel selection = this.selection;
        SpannableString stringComeHome42EXPRESSIONString42COMEHOME42EXPRESSION = null;
        ItemAdapter adapter = null;
        int emptyJavaLangBooleanFalseViewVISIBLEViewGONE;

        // 0x1f covers every bit, and each view below has its own mask made of the model bit, one
        // field bit and the invalidateAll bit. Example: a change to field 104 sets 0x4, so only
        // the 0x15 text branch runs, and the adapter and visibility stay as they are.
        if ((dirtyFlags & 0x1f) != 0) {
            adapter = (dirtyFlags & 0x19) != 0 && selection != null ? selection.getAdapter() : null;
            if ((dirtyFlags & 0x15) != 0 && selection != null) {
                // the trailing "What's this?" (characters 47 to 59) is coloured and underlined
                String text = "Send your saved homes to our agents for review " + "What's this?";
                stringComeHome42EXPRESSIONString42COMEHOME42EXPRESSION = new SpannableString(text);
                Resources resources = selection.getResources();
                int resourcesColor = resources.getColor(R.color.come_home_secondary_gradient);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not pick up the colour or underline.
                stringComeHome42EXPRESSIONString42COMEHOME42EXPRESSION.setSpan(new ForegroundColorSpan(resourcesColor), 47, 59, 33);
                stringComeHome42EXPRESSIONString42COMEHOME42EXPRESSION.setSpan(new UnderlineSpan(), 47, 59, 33);
            }
            if ((dirtyFlags & 0x13) != 0) {
                boolean hasSavedHomes;
                if (selection != null) {
                    // read !model.savedHomes.isEmpty
                    hasSavedHomes = !selection.getSavedHomes().isEmpty();
                } else {
                    hasSavedHomes = false;
                }
                dirtyFlags |= hasSavedHomes ? 0x40 : 0x20;
                // With no model, or an empty saved-homes list, the root layout is hidden;
                // otherwise it is shown.
                emptyJavaLangBooleanFalseViewVISIBLEViewGONE = !hasSavedHomes ? View.GONE : View.VISIBLE;
            } else {
                // Only reached when the visibility mask is clear, and in that case this value is
                // never applied.
                emptyJavaLangBooleanFalseViewVISIBLEViewGONE = View.VISIBLE;
            }
        } else {
            emptyJavaLangBooleanFalseViewVISIBLEViewGONE = View.VISIBLE;
            stringComeHome42EXPRESSIONString42COMEHOME42EXPRESSION = null;
        }

        if ((dirtyFlags & 0x13) != 0) {
            this.rootLayout.setVisibility(emptyJavaLangBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19) != 0) {
            this.savedHomesList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x15) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, stringComeHome42EXPRESSIONString42COMEHOME42EXPRESSION);
        }
    }
}
