package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
    public final RecyclerView detailsRecycler;
    public final RoundedCornerFrameLayout footerFrame;
    public final ProgressBar progressBar;
    public final HomeownerToggleView homeownerToggle;
    public PropertyDetailsViewModel2 mPropertyContext;
    public PhotoGallery mPropertyDetails;

    public PropertyDetailsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout bottomSheetFrame, RoundedCornerFrameLayout headerFrame, FrameLayout contentFrame, ImageView headerImage, RecyclerView detailsRecycler, FrameLayout garbageHideView, RoundedCornerFrameLayout footerFrame, ProgressBar progressBar, HomeownerToggleView homeownerToggle, CardView historyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.headerImage = headerImage;
        this.detailsRecycler = detailsRecycler;
        this.footerFrame = footerFrame;
        this.progressBar = progressBar;
        this.homeownerToggle = homeownerToggle;
    }

    public static PropertyDetailsContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PropertyDetailsContainerBinding) z(inflater, R.layout.fragment_property_details_container, root, attachToRoot, r0.k.f.b);
    }

    public abstract void setPropertyContext(PropertyDetailsViewModel2 propertyContext);

    public abstract void setPropertyDetails(PhotoGallery propertyDetails);
}
