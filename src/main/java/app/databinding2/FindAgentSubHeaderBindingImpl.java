/*
 * Writes a SubHeaderItem's header text into the layout's only TextView, which is also the root.
 * setVariable with id 289 stores the item in agent, observes it as local field 0 and schedules a
 * rebind. Field changes set dirty bits, and executeBindings clears them and copies getHeaderText
 * into the view, or null when no item is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.findagent.header.SubHeaderItem;

public class FindAgentSubHeaderBindingImpl extends FindAgentSubHeaderBinding {

    @NonNull
    public final TextView textView;
    public long mDirtyFlags = -1L;

    public FindAgentSubHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root text view itself, found without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FindAgentSubHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full rebind, 0x1 marks a new or wholly changed item and 0x2 a
                // header-text change. The single mask 0x7 treats all three the same.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts false, so any id other than 289 is reported as not declared by this layout.
        boolean variableSet = false;
        if (289 == variableId) {
            SubHeaderItem agent = (SubHeaderItem) variable;
            // Registering at local field 0 replaces any item observed before, so callbacks come
            // only from the current one.
            updateRegistration(0, agent);
            this.agent = agent;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgent((SubHeaderItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgent(SubHeaderItem Agent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String agentHeaderText = null;
        SubHeaderItem agent = this.agent;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null agent leaves agentHeaderText null, which clears the view's text.
                if (agent != null) {
                    agentHeaderText = agent.getHeaderText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, agentHeaderText);
        }
    }

}
