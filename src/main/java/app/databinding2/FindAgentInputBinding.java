/*
 * Holds the back-press-aware edit text of the find-agent input layout and a public view model
 * slot, and inflates that layout through the binding library. Nothing in this class reads the view
 * model field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.agent.input.InputViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

public abstract class FindAgentInputBinding extends androidx.databinding.ViewDataBinding {
    public InputViewModel viewModel;
    public final BackPressAwareEditText inputText;

    public FindAgentInputBinding(Object bindingComponent, View view, int i, BackPressAwareEditText backPressAwareEditText) {
        super(bindingComponent, view, i);
        this.inputText = backPressAwareEditText;
    }

    /**
     * root may be null; as with LayoutInflater, a null root leaves the inflated view unattached
     * whatever attachToRoot says.
     */
    public static FindAgentInputBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FindAgentInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_find_agent_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
