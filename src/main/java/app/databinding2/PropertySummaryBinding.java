package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import c.a.a.b.property.PropertySummaryModel;

public abstract class PropertySummaryBinding extends ViewDataBinding {
    public final TextView summaryView;
    public PropertySummaryModel data;

    public PropertySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView summaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryView = summaryView;
    }

    public static PropertySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_property_summary, root, attachToRoot, r0.k.f.b);
    }

    public abstract void setData(@Nullable PropertySummaryModel data);

}
