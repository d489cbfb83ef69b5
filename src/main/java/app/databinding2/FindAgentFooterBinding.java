/*
 * Binding for a footer layout that exposes no views or variables. Its only use is to inflate the
 * layout and give callers a binding for its root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class FindAgentFooterBinding extends ViewDataBinding {
    public FindAgentFooterBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FindAgentFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is inflated with the default binding component. When attachToRoot is true, it
        // is also added to root.
        return inflateInternal(inflater, R.layout.view_find_agent_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
