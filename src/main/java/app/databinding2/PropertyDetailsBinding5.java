/*
 * Abstract binding for the property details fragment layout that exposes a PropertyDetailsView and
 * holds an AnalyticsViewModel. Subclasses set that view model, and getViewModel reads it back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.propertydetails.AnalyticsViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.propertyDetails.PropertyDetailsView;

public abstract class PropertyDetailsBinding5 extends ViewDataBinding {
    @NonNull
    public final PropertyDetailsView propertyDetailsView;

    /**
     * Unlike the view field, this field has no nullability annotation, yet it is null until
     * something assigns it.
     */
    public AnalyticsViewModel mViewModel;

    public PropertyDetailsBinding5(Object bindingComponent, View root, int localFieldCount, PropertyDetailsView propertyDetailsView) {
        super(bindingComponent, root, localFieldCount);
        this.propertyDetailsView = propertyDetailsView;
    }

    public abstract void setViewModel(AnalyticsViewModel viewModel);

    public AnalyticsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PropertyDetailsBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_property_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
