/*
 * Abstract binding with no views or variables for R.layout.view_shadow; inflateView inflates that
 * layout through the default component and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class ShadowBinding extends ViewDataBinding {

    public ShadowBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The cast throws ClassCastException if the runtime maps view_shadow to a binding class other
     * than a ShadowBinding subclass.
     */
    public static ShadowBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ShadowBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_shadow, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
