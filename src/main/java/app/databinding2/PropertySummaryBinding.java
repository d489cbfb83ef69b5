/*
 * Abstract binding for a layout that shows a property summary in one TextView. It stores that
 * view, keeps the PropertySummaryModel in mData for getData and leaves setData to subclasses,
 * while inflate creates it from the property summary layout.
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

import c.a.a.b.property.PropertySummaryModel;

public abstract class PropertySummaryBinding extends ViewDataBinding {
    public final TextView summaryView;
    public PropertySummaryModel mData;

    public PropertySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView summaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryView = summaryView;
    }

    public static PropertySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_property_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(@Nullable PropertySummaryModel data);

    /**
     * Returns the model as stored; it is null until a subclass assigns mData.
     */
    @Nullable
    public PropertySummaryModel getData() {
        return mData;
    }

}
