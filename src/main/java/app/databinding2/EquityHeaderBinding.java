/*
 * Gives typed access to the header TextView of the view_equity_header layout. Subclasses supply
 * the view through the constructor, and callers create instances with inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class EquityHeaderBinding extends ViewDataBinding{
    @NonNull
    public final android.widget.TextView headerText;
    public EquityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    /**
     * Builds view_equity_header through the shared inflateInternal path with the default binding
     * component and returns the instance typed as this binding.
     */
    public static EquityHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_equity_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
