/*
 * Binding for the find-agent pre-approval layout, exposing its radio group and title text view and
 * a public PreApprovalViewModel field. inflate creates it with the default binding component.
 * Unlike most sibling bindings, it declares no setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.findagent.preapproval.PreApprovalViewModel;

public abstract class FindAgentPreApprovedViewBinding extends ViewDataBinding {
    public final RadioGroup optionGroup;
    public final TextView titleView;
    public PreApprovalViewModel viewModel;

    /**
     * Keeps ROOT as titleView and radioRoot as optionGroup; the arguments are matched by position,
     * so their order must follow this signature.
     */
    public FindAgentPreApprovedViewBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radioYes, TextView ROOT, RadioGroup radioRoot,
                                              RadioButton radioNo) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = ROOT;
        this.optionGroup = radioRoot;
    }

    public static FindAgentPreApprovedViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                          boolean attachToRoot) {
        // The cast requires the generated binding for this layout to extend this class.
        return (FindAgentPreApprovedViewBinding) inflateInternal(inflater, R.layout.view_find_agent_pre_approved, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
