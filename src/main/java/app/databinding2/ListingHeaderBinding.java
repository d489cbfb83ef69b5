/*
 * Binding for the listing header layout. It holds the listing preview view model that a subclass
 * applies through setListing, and the static inflate method creates the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.a.a.b.listingpreview.ListingPreviewViewModel;

import com.veldavan.veldavan.R;

public abstract class ListingHeaderBinding extends ViewDataBinding {
    /**
     * The listing preview model. It stays null until assigned.
     */
    public ListingPreviewViewModel listing;
    public ListingHeaderBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setListing(ListingPreviewViewModel listing);

    public static ListingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the header is added to root.
        return inflateInternal(inflater, R.layout.view_listing_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
