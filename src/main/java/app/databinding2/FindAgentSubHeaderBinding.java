/*
 * Abstract binding for a single sub-header text whose content comes from a SubHeaderItem; the
 * agent field holds the item the subclass stores, and inflate creates the binding from the
 * find-agent sub-header layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.ui.findagent.header.SubHeaderItem;

public abstract class FindAgentSubHeaderBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setVariable and read during executeBindings; it stays null until a
     * variable is set.
     */
    public SubHeaderItem agent;

    public FindAgentSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FindAgentSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_find_agent_sub_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
