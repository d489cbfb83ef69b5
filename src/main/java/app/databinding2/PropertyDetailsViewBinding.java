/*
 * Abstract binding base that passes the binding component, the root view and the observed field
 * count to ViewDataBinding, and keeps no view reference.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.propertyDetails.PropertyDetailsView;

public abstract class PropertyDetailsViewBinding extends androidx.databinding.ViewDataBinding {
    public PropertyDetailsViewBinding(Object bindingComponent, View view, int i, PropertyDetailsView propertyDetailsView) {
        super(bindingComponent, view, i);
    }
}
