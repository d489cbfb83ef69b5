/*
 * Exposes the frame container of the homeowner property details fragment so callers can place
 * content into it. The static inflate method builds the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class PropertyDetailsBinding2 extends ViewDataBinding {
    public final FrameLayout container;
    public PropertyDetailsBinding2(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        // The container frame is stored as given, and the super constructor receives the root and
        // the slot count.
        this.container = container;
    }

    public static PropertyDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the fragment layout is added to root.
        return inflateInternal(inflater, R.layout.fragment_homeowner_property_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
