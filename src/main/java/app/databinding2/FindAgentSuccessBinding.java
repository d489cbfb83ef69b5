/*
 * Base binding for the find-agent success screen that holds its close button, content layout and
 * title text.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class FindAgentSuccessBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final LinearLayout contentLayout;
    public final TextView titleText;

    /**
     * Parameters arrive in a fixed order that subclasses must match; each one is stored as given,
     * without null checks.
     */
    public FindAgentSuccessBinding(Object obj, View view, int i, ImageButton imageButton, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.closeButton = imageButton;
        this.contentLayout = linearLayout;
        this.titleText = textView;
    }

    /**
     * Inflates fragment_find_agent_success with the default binding component; z is the
     * attach-to-parent flag, so passing true adds the view to viewGroup.
     */
    public static FindAgentSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (FindAgentSuccessBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_find_agent_success, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
