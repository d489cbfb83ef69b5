/*
 * Abstract binding for the find-agent layout that exposes its action button and holds a nullable
 * FindAgentViewModel, built by inflate from R.layout.view_find_agent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.findagent.FindAgentViewModel;
import com.veldavan.veldavan.R;

public abstract class FindAgentBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @Nullable
    public FindAgentViewModel item;

    public FindAgentBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    @NonNull
    public static FindAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_find_agent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
