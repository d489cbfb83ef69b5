/*
 * Binds a PropertyMapItem to a property card that shows a street address, a city line, a badge and
 * a street view panorama, next to a map, tab bar and buttons that carry no bindings. setMapModel
 * and the item's property notifications set bits in mDirtyFlags. executeBindings clears them and
 * refreshes only the views whose masks match, where 32 is the full-invalidate bit. The selected
 * tab and street view availability together decide whether the panorama or the badge shows.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.veldavan.dal.network.services.propertyService.models.Address;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listing.details.PropertyDetailsFormatter;
import app.map.toggle.MapToggleViewModel.MapTab;
import app.property.map.PropertyMapItem;

public class PropertyDetailBinding extends PropertyMapBinding {
    /**
     * Views that have ids but no bound expressions are given array slots 5 to 8, so mapBindings
     * places them after the five bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabBarView, 5);
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.expandButton, 7);
        sViewsWithIds.put(R.id.directionsButton, 8);
    }

    public long mDirtyFlags = -1L;

    public final TextView badge;
    public final CardView card;

    public PropertyDetailBinding(DataBindingComponent DataBindingComponent, View view) {
        // 9 is the total slot count: 5 bound views plus the 4 id-only views listed in
        // sViewsWithIds.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private PropertyDetailBinding(DataBindingComponent DataBindingComponent, View view, Object[] views) {
        // Indexes 5 to 8 come from sViewsWithIds. Only the bound views (0 to 4) have their tags
        // cleared below.
        super(DataBindingComponent, view, 1, (TextView) views[3],
                (TextView) views[4],
                (ImageView) views[8],
                (ImageView) views[7],
                (MapView) views[6],
                (StreetViewPanoramaView) views[1],
                (TabBarView) views[5]);

        this.addressText.setTag(null);

        this.cityText.setTag(null);

        this.card = (CardView) views[0];
        this.card.setTag(null);

        this.badge = (TextView) views[2];
        this.badge.setTag(null);

        this.streetViewPanorama.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 lies in masks 35, 37, 41 and 49, so every bound view is refreshed on the next
            // pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        if (index != 0) {
            return false;
        }

        return onChangeLocation((PropertyMapItem) obj, fieldId);
    }

    // Field ids are the values of the generated BR class.
    private boolean onChangeLocation(PropertyMapItem location, int fieldId) {
        // Field id 0 marks bit 1, common to all masks. Ids 250, 179, 6 and 8 mark the panorama
        // (35), badge (37), address (41) and city (49) bits respectively.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 179) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (289 == variableId) {
            setMapModel((PropertyMapItem) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setMapModel(PropertyMapItem location) {
        // Re-targets the observer in slot 0 to the new item, so its later changes arrive at
        // onFieldChange.
        updateRegistration(0, location);
        this.mapModel = location;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        MapTab tab = MapTab.STREET_VIEW;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PropertyMapItem location = this.mapModel;
        String justCity = null;
        String streetAddress;
        int badgeVISIBLE;
        int streetViewVISIBLE;
        if ((dirtyFlags & 63) != 0) {
            // The panorama is only shown on the street view tab when street view is available
            if ((dirtyFlags & 35) != 0 && location != null) {
                // 4 is View.INVISIBLE, so the panorama keeps its layout space when hidden.
                // Example: street view tab with street view available gives 0; the street view tab
                // without it, or any other tab, gives 4. A null location leaves it visible.
                MapTab selectedTab = location.getSelectedTab();
                streetViewVISIBLE = 4;
                if (selectedTab == tab
                        && location.getStreetViewAvailable()) {
                    streetViewVISIBLE = 0;
                }
            } else {
                streetViewVISIBLE = 0;
            }
            if ((dirtyFlags & 41) != 0 && location != null) {
                Address address = location.getProperty().getAddress();
                String unit = address.getUnit();
                // A non-null unit is appended after one space, so a street "S" with unit "U" gives
                // "S U"; with no unit only the street is shown.
                streetAddress = unit != null ? address.getStreetAddress() + " " + unit : address.getStreetAddress();
            } else {
                streetAddress = null;
            }
            if ((dirtyFlags & 49) != 0 && location != null) {
                Address address = location.getProperty().getAddress();
                // justCity stays null when bit 16 and the wider bits are clear or the location is
                // null, which clears the city text.
                justCity = PropertyDetailsFormatter.INSTANCE.formatCityStateZip(address);
            }
            // The badge is GONE (8) unless the street view tab is selected without street view, so
            // it is visible exactly where the panorama goes invisible, and also when the location
            // is null.
            badgeVISIBLE = (dirtyFlags & 37) != 0 && location != null
                    && (location.getSelectedTab() != tab
                    || location.getStreetViewAvailable())
                    ? 8 : 0;
        } else {
            justCity = null;
            streetAddress = null;
            badgeVISIBLE = 0;
            streetViewVISIBLE = 0;
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.addressText, streetAddress);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.cityText, justCity);
        }
        if ((dirtyFlags & 37) != 0) {
            this.badge.setVisibility(badgeVISIBLE);
        }
        if ((dirtyFlags & 35) != 0) {
            this.streetViewPanorama.setVisibility(streetViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
