/*
 * Fills a property card from a PropertyMapItem: address lines, a details summary, a status badge
 * and its colour, a price, an image, an attribution footer, and clicks on the card and its action
 * row. setVariable with id 289 registers the item as observable slot 0 and stores it, and field
 * changes then set one dirty bit per field id. executeBindings takes and clears those bits,
 * recomputes only the values whose mask has a set bit, and applies each to its view. The status
 * text, status colour and price follow one precedence: recently sold, then an active listing, then
 * a pending one, then everything else. Both click listeners lead to _internalCallbackOnClick,
 * which opens the details screen for the item's property.
 */
package app.databinding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comparable.PropertyMapItem;
import app.generated.callback.OnClickListener;
import app.listing.details.PropertyDetailsFormatter;
import app.ui.imagemeta.ImageMetaData;
import app.ui.util.PlaceholderItem;
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus;
import com.veldavan.dal.network.services.propertyService.models.AVM;
import com.veldavan.dal.network.services.propertyService.models.Address;
import com.veldavan.dal.network.services.propertyService.models.Listing;
import com.veldavan.dal.network.services.propertyService.models.LivingSpace;
import com.veldavan.dal.network.services.propertyService.models.MLS;
import com.veldavan.dal.network.services.propertyService.models.Property;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity;

import java.util.Date;

public class PropertyDetailBinding3 extends StatsCardBinding implements OnClickListener.Listener {
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;
    public final View.OnClickListener containerClickListener;
    public final View.OnClickListener actionClickListener;
    public final LinearLayout actionLayout;
    public final CardView rootCard;

    static {
        SparseIntArray viewIndexes = new SparseIntArray();
        VIEW_INDEXES = viewIndexes;
        viewIndexes.put(R.id.details_group, 10);
        viewIndexes.put(R.id.valueSimpleContainer, 11);
    }

    public PropertyDetailBinding3(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills twelve slots. The index map puts the details group in slot 10 and the
        // simple value container in slot 11, while slot 0 is the card and slot 7 the action row.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, VIEW_INDEXES));
    }

    private PropertyDetailBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass receives the views from slots 1 to 6 and 8 to 11. Only slots 0 and 7 are
        // kept as fields of this class.
        super(dataBindingComponent, view, 1, (TextView) bindings[8], (TextView) bindings[5], (ConstraintLayout) bindings[1], (LinearLayout) bindings[10], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[11]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardViewContainer.setTag(null);
        this.badgeText.setTag(null);
        this.valueText.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.actionLayout = (LinearLayout) bindings[7];
        this.actionLayout.setTag(null);
        this.detailText.setTag(null);
        this.iconView.setTag(null);
        this.footerText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each wrapper carries a source id, 2 for the action row and 1 for the card container,
        // which _internalCallbackOnClick switches on.
        this.actionClickListener = new OnClickListener(this, 2);
        this.containerClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 sits above the nine field bits and is in every mask. The next pass
            // therefore recomputes all values and also attaches the click listeners, which only
            // bit 0x200 guards.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        PropertyMapItem item = (PropertyMapItem) object;
        // Bit layout: 0x1 is the item or field 0, then 0x2 for 116, 0x4 for 6, 0x8 for 8, 0x10 for
        // 66, 0x20 for 239, 0x40 for 134, 0x80 for 135 and 0x100 for 204. Each mask in
        // executeBindings is one of these bits combined with 0x201; for example, 0x211 pairs field
        // 66 with the summary.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 239) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 134) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 135) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId != 204) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x100;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 != variableId) {
            variableSet = false;
        } else {
            PropertyMapItem item = (PropertyMapItem) variable;
            // Slot 0 registration ties the item's change events to onFieldChange. Bit 0x1 is in
            // every mask, so a new item refreshes every value, but not the click listeners.
            updateRegistration(0, item);
            this.viewModel = item;
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
        }
        return variableSet;
    }

    @Override // app.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // the card and its status/price row both open the comparable property's details
        if (sourceId == 1) {
            // A null item or a null property makes the click do nothing. Otherwise the intent
            // carries the property's address id.
            PropertyMapItem item = this.viewModel;
            if (item != null && item.getProperty() != null) {
                callbackArg_0.getContext().startActivity(PropertyDetailsActivity.IntentBuilder.createIntent(callbackArg_0.getContext(), item.getProperty().getAddress().getId(), 0));
            }
        } else if (sourceId == 2) {
            PropertyMapItem item2 = this.viewModel;
            if (item2 != null && item2.getProperty() != null) {
                callbackArg_0.getContext().startActivity(PropertyDetailsActivity.IntentBuilder.createIntent(callbackArg_0.getContext(), item2.getProperty().getAddress().getId(), 0));
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock means a change that arrives
            // mid-pass sets a fresh bit for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PropertyMapItem item = this.viewModel;
        SpannableString summary;
        // footer, status and statusColor are not reset in the outer else branch. When the item is
        // null, these defaults (null text, colour 0) are what get applied.
        String footer = null;
        String status = null;
        int statusColor = 0;
        String watchBidCurrent;
        String streetAddress;
        String cityStateZip;
        ImageMetaData itemImage;
        // The root view's context supplies the status strings and colours used below.
        android.content.Context context = getRoot().getContext();
        // Every apply step below tests a subset of these ten bits, so when none is set nothing is
        // computed or applied.
        if ((dirtyFlags2 & 0x3FF) != 0) {
            if ((dirtyFlags2 & 0x211) != 0 && item != null) {
                PropertyDetailsFormatter formatter = PropertyDetailsFormatter.INSTANCE;
                Property property = item.getProperty();
                LivingSpace livingSpace = property != null ? property.getLivingSpace() : null;
                Property property2 = item.getProperty();
                Property property3;
                Date listDate;
                // The list date reaches the summary only while the property is on market.
                // Otherwise getDetailsText receives null for it.
                if (property2 != null && property2.isOnMarket() && (property3 = item.getProperty()) != null) {
                    listDate = property3.getListDate();
                } else {
                    listDate = null;
                }
                summary = formatter.getDetailsText(livingSpace, listDate);
            } else {
                summary = null;
            }
            if ((dirtyFlags2 & 0x221) != 0 && item != null) {
                // the listing's MLS, as the courtesy line
                Property property = item.getProperty();
                MLS mls = property != null ? property.getMls() : null;
                // An MLS whose name is N gives "Courtesy of N". A missing MLS or name leaves the
                // footer null, which clears the text.
                footer = mls != null && mls.getName() != null ? "Courtesy of " + mls.getName() : null;
            }
            if ((dirtyFlags2 & 0x241) != 0 && item != null) {
                Property property = item.getProperty();
                if (property != null) {
                    Listing latestListing = property.getLatestListing();
                    Listing latestListing1 = property.getLatestListing();
                    // A recent sale, judged from the sale date, takes priority over the listing
                    // status. A null property leaves status null, so the badge text is cleared.
                    if (PropertyDetailsFormatter.INSTANCE.isRecentlySold(property.getSaleDate())) {
                        status = context.getString(R.string.status_recently_sold);
                    } else if ((latestListing != null ? latestListing.getStatus() : null) == ListingStatus.ACTIVE) {
                        status = context.getString(R.string.status_on_market);
                    } else if ((latestListing1 != null ? latestListing1.getStatus() : null) == ListingStatus.PENDING) {
                        status = context.getString(R.string.status_sale_pending);
                    } else {
                        status = context.getString(R.string.status_off_market);
                    }
                }
            }
            if ((dirtyFlags2 & 0x301) != 0 && item != null) {
                Property property = item.getProperty();
                // "Unavailable" shows when the item has a property but the chosen case has no
                // price. A null item gives null instead.
                watchBidCurrent = "Unavailable";
                if (property != null) {
                    String price;
                    // A recent sale shows the sale price, an active or pending listing shows the
                    // list price, and anything else shows the AVM mean price. Any missing number
                    // keeps "Unavailable".
                    if (PropertyDetailsFormatter.INSTANCE.isRecentlySold(property.getSaleDate())) {
                        Integer salePrice = property.getSalePrice();
                        if (salePrice != null) {
                            price = app.util.FormatCurrencyKt.formatCurrency(salePrice);
                        } else {
                            price = null;
                        }
                    } else {
                        Listing latestListing = property.getLatestListing();
                        if ((latestListing != null ? latestListing.getStatus() : null) == ListingStatus.ACTIVE) {
                            Integer listPrice = property.getListPrice();
                            if (listPrice != null) {
                                price = app.util.FormatCurrencyKt.formatCurrency(listPrice);
                            } else {
                                price = null;
                            }
                        } else {
                            Listing latestListing1 = property.getLatestListing();
                            if ((latestListing1 != null ? latestListing1.getStatus() : null) == ListingStatus.PENDING) {
                                Integer listPrice = property.getListPrice();
                                if (listPrice != null) {
                                    price = app.util.FormatCurrencyKt.formatCurrency(listPrice);
                                } else {
                                    price = null;
                                }
                            } else {
                                AVM avm = property.getAvm();
                                Integer priceMean;
                                if (avm != null && (priceMean = avm.getPriceMean()) != null) {
                                    price = app.util.FormatCurrencyKt.formatCurrency(priceMean);
                                } else {
                                    price = null;
                                }
                            }
                        }
                    }
                    if (price != null) {
                        watchBidCurrent = price;
                    }
                }
            } else {
                watchBidCurrent = null;
            }
            if ((dirtyFlags2 & 0x205) != 0 && item != null) {
                Property property = item.getProperty();
                Address address = property != null ? property.getAddress() : null;
                String unit = address != null ? address.getUnit() : null;
                if (unit != null) {
                    // For example, street "12 Oak Rd" with unit "4" gives "12 Oak Rd 4". Without a
                    // unit only the street is used, and a null address gives null.
                    streetAddress = address.getStreetAddress() + " " + unit;
                } else if (address != null) {
                    streetAddress = address.getStreetAddress();
                } else {
                    streetAddress = null;
                }
            } else {
                streetAddress = null;
            }
            if ((dirtyFlags2 & 0x209) != 0 && item != null) {
                Property property = item.getProperty();
                Address address = property != null ? property.getAddress() : null;
                if (address != null) {
                    cityStateZip = PropertyDetailsFormatter.INSTANCE.formatCityStateZip(address);
                } else {
                    cityStateZip = null;
                }
            } else {
                cityStateZip = null;
            }
            // The image metadata wraps the item's image URL together with a progress placeholder
            // item.
            itemImage = (dirtyFlags2 & 0x203) != 0 && item != null
                    ? new ImageMetaData(item.getImageUrl(), 0, null, null, new PlaceholderItem.ProgressPlaceholder(), false, false, null) : null;
            if ((dirtyFlags2 & 0x281) != 0 && item != null) {
                Property property = item.getProperty();
                Listing latestListing = property != null ? property.getLatestListing() : null;
                // A null property gets the off-market colour, while the status text for that case
                // stays null.
                if (property == null) {
                    statusColor = context.getColor(R.color.status_off_market);
                } else if (PropertyDetailsFormatter.INSTANCE.isRecentlySold(property.getSaleDate())) {
                    statusColor = context.getColor(R.color.status_recently_sold);
                } else if ((latestListing != null ? latestListing.getStatus() : null) == ListingStatus.ACTIVE) {
                    statusColor = context.getColor(R.color.status_on_market);
                } else if ((latestListing != null ? latestListing.getStatus() : null) == ListingStatus.PENDING) {
                    statusColor = context.getColor(R.color.status_sale_pending);
                } else {
                    statusColor = context.getColor(R.color.status_off_market);
                }
            }
        } else {
            summary = null;
            streetAddress = null;
            watchBidCurrent = null;
            cityStateZip = null;
            itemImage = null;
        }
        if ((dirtyFlags2 & 0x205) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, streetAddress);
        }
        if ((dirtyFlags2 & 0x209) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cityStateZip);
        }
        // Listeners are attached only on a full rebind, bit 0x200, because they do not depend on
        // the item.
        if ((dirtyFlags2 & 0x200) != 0) {
            this.cardViewContainer.setOnClickListener(this.containerClickListener);
            this.actionLayout.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags2 & 0x241) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, status);
        }
        // badgeText takes its text and its colour under separate masks, so a change to field 135
        // alone recolours it without rewriting the text.
        if ((dirtyFlags2 & 0x281) != 0) {
            this.badgeText.setTextColor(statusColor);
        }
        if ((dirtyFlags2 & 0x301) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, watchBidCurrent);
        }
        if ((dirtyFlags2 & 0x211) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, summary);
        }
        if ((dirtyFlags2 & 0x203) != 0) {
            // itemImage is null here whenever the item is null, and that null is passed on to
            // loadImage.
            common.util.RxUtils.loadImage(this.iconView, itemImage);
        }
        if ((dirtyFlags2 & 0x221) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footer);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
