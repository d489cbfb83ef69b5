/*
 * Binds a PreApprovalViewModel to a yes/no pre-approval question whose title ends in a coloured,
 * underlined link phrase. setVariable registers the model under local field 0 and marks bit 1.
 * Model notifications set bit 1 or 2 through onChangeViewModel, and invalidateAll sets bit 4.
 * executeBindings clears the flags under the lock, builds the styled title from the model's
 * resources when any bit is set, and writes it into titleView.
 */
package app.databinding2;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.findagent.preapproval.PreApprovalViewModel;

import com.veldavan.veldavan.R;

public class PreApprovalBinding extends FindAgentPreApprovedViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The radio group and both buttons are found by id into slots 2 to 4; slot 0 (root) and
        // slot 1 (title) come from layout tags.
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.yesPreApproved, 3);
        sViewsWithIds.put(R.id.noPreApproved, 4);
    }
    public final LinearLayout root;
    // 使用-1 作为默认值
    public long mDirtyFlags = -1L;

    public PreApprovalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PreApprovalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: no-button, title, group, yes-button.
        super(bindingComponent, root, 1, (RadioButton) bindings[4], (TextView) bindings[1], (RadioGroup) bindings[2], (RadioButton) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Only the title is bound, so only it and the root carry binding tags to clear.
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModel((PreApprovalViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PreApprovalViewModel ViewModel, int fieldId) {
        // Field 0 (all properties) and field 270 are the two ids that mark the title stale.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (289 == variableId) {
            // Registration and flagging are done inline here instead of through a setViewModel
            // override; an object of the wrong type fails at the cast.
            PreApprovalViewModel viewModel = (PreApprovalViewModel) object;
            this.updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(289);
            super.requestRebind();

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long
                class_definition_flags;
        synchronized(this) {
            class_definition_flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PreApprovalViewModel viewModel = this.viewModel;
        SpannableString spannableString = null;
        String viewModelResourcesGetValueS = null;
        if ((class_definition_flags & 7L) != 0L) {
            // With no model, spannableString stays null and setText receives null.
            if (viewModel != null) {
                // The trailing space separates the question from the link phrase, and the length
                // of this prefix becomes the span start. Example: a 25-character question plus the
                // space gives a 26-character prefix, so the spans cover indexes 26 to 38, exactly
                // the 12 appended characters.
                viewModelResourcesGetValueS = viewModel.getResources().getString(R.string.find_agent_are_you_pre_approved) + " ";
                spannableString = new SpannableString(viewModelResourcesGetValueS + "What's this?");
                // The returned int is the colour value the foreground span paints.
                int forgroundColor = viewModel.getResources().getColor(R.color.come_home_secondary_gradient);

                // colour and underline the 12 characters of the appended link text
                spannableString.setSpan(new ForegroundColorSpan(forgroundColor), viewModelResourcesGetValueS.length(), viewModelResourcesGetValueS.length() + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), viewModelResourcesGetValueS.length(), viewModelResourcesGetValueS.length() + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if ((class_definition_flags & 7L) != 0L) {
            // SpannableString is a CharSequence, so its spans carry through into the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, spannableString);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
