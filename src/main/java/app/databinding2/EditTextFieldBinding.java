/*
 * Binds a HomeOwnerNumberViewModel to an edit-field layout, putting its initial value, label,
 * suffix and hint into four text views. setVariable registers the model as observable slot 0 and
 * marks it dirty. onChangeModel maps property field ids to bits. executeBindings snapshots and
 * clears those bits, reads only the properties whose mask is hit and writes the matching views.
 * Bit 0x10, set by invalidateAll, is in every mask and forces a full refresh.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.veldavan.veldavan.common.views.BackPressAwareEditText;
import c.a.a.d.b.homeownernumber.HomeOwnerNumberViewModel;

public class EditTextFieldBinding extends HomeOwnerNumberDetailBinding {
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView hintText;
    /**
     * Five slots with no view id map: slot 0 is the root, 1 is hintText, 3 is the edit text, and 2
     * and 4 are the other two superclass text views.
     */
    public EditTextFieldBinding(DataBindingComponent root, View views) { this(root, views, mapBindings(root, views, 5, null, null)); }
    private EditTextFieldBinding(DataBindingComponent root, View views, Object[] bindings) {
        super(root, views, 1, (BackPressAwareEditText) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[1];
        this.hintText.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        views.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override public void invalidateAll() {
        synchronized(this) { dirtyFlags = 16L; }
        requestRebind();
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) { case 0 : return onChangeModel((HomeOwnerNumberViewModel) object, fieldId); }
        return false;
    }
    private boolean onChangeModel(HomeOwnerNumberViewModel modelObj, int fieldId) {
        // Field id 200 sets 0x2 (hint), 281 sets 0x4 (initial value) and 254 sets 0x8 (suffix). No
        // id maps to the label, whose mask 0x11 holds only the whole-model and invalidate bits, so
        // hintText refreshes only on those.
        if (fieldId == 0) { synchronized(this) { dirtyFlags |= 0x1L; } return true; }
        else if (fieldId == 200) { synchronized(this) { dirtyFlags |= 0x2L; } return true; }
        else if (fieldId == 281) { synchronized(this) { dirtyFlags |= 0x4L; } return true; }
        else if (fieldId == 254) { synchronized(this) { dirtyFlags |= 0x8L; } return true; }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Does inline what a setModel would do: register slot 0, store the model, mark 0x1, notify
        // property 289 and request a rebind. A value of another type throws ClassCastException.
        if (289 == variableId) { updateRegistration(0, (HomeOwnerNumberViewModel) variable); this.model = (HomeOwnerNumberViewModel) variable; synchronized(this) { dirtyFlags |= 0x1L; } notifyPropertyChanged(289); super.requestRebind(); }
        else  { variableSet = false; }
        return variableSet;
    }
    @Override public void executeBindings() {
        long dirtyFlags;
        HomeOwnerNumberViewModel model;
        Integer modelInitialValue = null;
        String stringModelInitialValue = null;
        String modelLabel = null;
        synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }
        model = this.model;
        String modelSuffix = null; String modelHint = null;
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                // The Integer is written as plain digits, so 1500 becomes "1500". A null value or
                // a null model leaves the edit text set to null.
                if (model != null) { modelInitialValue = (model != null) ? model.getInitialValue() : null; if (modelInitialValue != null) { stringModelInitialValue = String.valueOf(modelInitialValue.intValue()); } } }
            if ((dirtyFlags & 0x11L) != 0L) {
                if (model != null) { modelLabel = (model != null) ? model.getLabel() : null; } }
            if ((dirtyFlags & 0x19L) != 0L) {
                if (model != null) { modelSuffix = (model != null) ? model.getSuffix() : null; } }
            if ((dirtyFlags & 0x13L) != 0L) {
                if (model != null) { modelHint = (model != null) ? model.getHint() : null; } } }
        if ((dirtyFlags & 0x15L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, stringModelInitialValue); }
        if ((dirtyFlags & 0x11L) != 0L) {
            // The label goes to hintText, while the model's suffix goes to title and its hint goes
            // to value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, modelLabel); }
        if ((dirtyFlags & 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelSuffix); }
        if ((dirtyFlags & 0x13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, modelHint); }
    }
    /**
     * Any set bit counts as pending, including the -1 the field starts with.
     */
    @Override public boolean hasPendingBindings() { synchronized(this) { if (dirtyFlags != 0) { return true; } } return false; }
}
