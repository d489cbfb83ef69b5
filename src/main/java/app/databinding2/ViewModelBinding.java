/*
 * Binding base for a street-view screen made of a StreetView, a map toggle, a property location
 * view and an included PropertyDetailsContentBinding, with a nullable MapController view model.
 * Subclasses implement setViewModel. The constructor stores the views and links the included
 * binding to this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.heatmap.sheet.MapController;

import com.veldavan.veldavan.streetView.mapToggle.MapToggleView;
import com.veldavan.veldavan.streetView.propertyLocation.PropertyLocationView;
import com.veldavan.veldavan.streetView.street.StreetView;

public abstract class ViewModelBinding extends ViewDataBinding{
    @Nullable
    public MapController viewModel;
    @NonNull
    public final StreetView streetView;
    @NonNull
    public final MapToggleView mapToggle;
    @NonNull
    public final PropertyLocationView
            propertyLocation;
    /**
     * Nested binding for the included details content; its views are reached through it rather
     * than through fields of this class.
     */
    @NonNull
    public final PropertyDetailsContentBinding innerBinding;
    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               PropertyDetailsContentBinding innerBinding,
                               MapToggleView mapToggle,
                               PropertyLocationView propertyLocation,
                               StreetView streetView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.innerBinding = innerBinding;
        // Called right after the field is assigned, so the contained binding is the same object
        // that callers read from innerBinding.
        setContainedBinding(this.innerBinding);
        this.streetView = streetView;
        this.mapToggle = mapToggle;
        this.propertyLocation = propertyLocation;
    }
    public abstract void setViewModel(@Nullable MapController viewModel);

}
