/*
 * Abstract binding for the property details container screen. It keeps the rounded header and
 * footer frames, content frame, header image, photo grid, progress bar and homeowner toggle as
 * final fields. It carries two variables, a PropertyDetailsViewModel2 as the property context and
 * a PhotoGallery as the property details, each with a getter here and an abstract setter for the
 * concrete binding. inflate builds fragment_property_details_container with the default binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.grid.PhotoGallery;
import app.propertydetails.PropertyDetailsViewModel2;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.RoundedCornerFrameLayout;
import com.veldavan.veldavan.propertyDetails.homeownerToggle.HomeownerToggleView;

public abstract class PropertyDetailsContainerBinding extends ViewDataBinding {
    public final RoundedCornerFrameLayout headerFrame;
    public final FrameLayout contentFrame;
    public final ImageView headerImage;
    public final RecyclerView gridRecyclerView;
    public final RoundedCornerFrameLayout footerFrame;
    public final ProgressBar progressBar;
    public final HomeownerToggleView homeownerToggle;
    /**
     * Both variable fields start null. Nothing in this class assigns them; only the concrete
     * setters can.
     */
    public PropertyDetailsViewModel2 mPropertyContext;
    public PhotoGallery mPropertyDetails;

    public PropertyDetailsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout bottomSheetFrame, RoundedCornerFrameLayout headerFrame, FrameLayout contentFrame, ImageView headerImage, RecyclerView gridRecyclerView, FrameLayout garbageHideView, RoundedCornerFrameLayout footerFrame, ProgressBar progressBar, HomeownerToggleView homeownerToggle, CardView historyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.headerImage = headerImage;
        this.gridRecyclerView = gridRecyclerView;
        this.footerFrame = footerFrame;
        this.progressBar = progressBar;
        this.homeownerToggle = homeownerToggle;
    }

    public static PropertyDetailsContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PropertyDetailsContainerBinding) inflateInternal(inflater, R.layout.fragment_property_details_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPropertyContext(PropertyDetailsViewModel2 propertyContext);

    /**
     * Returns the context model as last assigned, or null before any setter call.
     */
    public PropertyDetailsViewModel2 getPropertyContext() {
        return mPropertyContext;
    }

    public abstract void setPropertyDetails(PhotoGallery propertyDetails);

    /**
     * Returns the PhotoGallery, not the context model, even though the name says details. It is
     * null until setPropertyDetails has been implemented and called.
     */
    public PhotoGallery getPropertyDetails() {
        return mPropertyDetails;
    }
}
