/*
 * Abstract binding tied to a PropertyListing model field. Its constructor hands the binding
 * component, root and local-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.propertydetails.PropertyListing;

public abstract class LayoutGroupBinding extends ViewDataBinding {

    public PropertyListing model;

    public LayoutGroupBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, LinearLayout headerLayout, LinearLayout detailsLayout, LinearLayout dataLayout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
    }

}
