package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.propertyDetails.PropertyDetailsView;

public abstract class PropertyDetailsBinding5 extends ViewDataBinding {
    @NonNull
    public final PropertyDetailsView propertyDetailsView;

    public PropertyDetailsBinding5(Object bindingComponent, View root, int localFieldCount, PropertyDetailsView propertyDetailsView) {
        super(bindingComponent, root, localFieldCount);
        this.propertyDetailsView = propertyDetailsView;
    }

    @NonNull
    public static PropertyDetailsBinding5 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_property_details, root, attachToRoot, r0.k.f.b);
    }

}
