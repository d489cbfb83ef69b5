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

import com.app.client.binding.callback.ClickCallback;
import com.app.client.domain.image.ImageStyle;
import com.app.client.domain.property.display.format.PropertyFormatter;
import com.app.client.image.ImageModel;
import com.app.client.ui.property.PropertyCardItem;
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus;
import com.veldavan.dal.network.services.propertyService.models.AVM;
import com.veldavan.dal.network.services.propertyService.models.Address;
import com.veldavan.dal.network.services.propertyService.models.Listing;
import com.veldavan.dal.network.services.propertyService.models.LivingSpace;
import com.veldavan.dal.network.services.propertyService.models.Property;
import com.veldavan.veldavan.R;

import java.util.Date;

public class PropertyDetailBinding3 extends StatsCardBinding implements ClickCallback.Listener {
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
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, VIEW_INDEXES));
    }

    private PropertyDetailBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[1], (LinearLayout) bindings[10], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[6], (LinearLayout) bindings[11]);
        this.streetAddressText.setTag(null);
        this.cityStateZipText.setTag(null);
        this.container.setTag(null);
        this.bidDecreaseStatus.setTag(null);
        this.subtitles.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.actionLayout = (LinearLayout) bindings[7];
        this.actionLayout.setTag(null);
        this.summaryText.setTag(null);
        this.propertyImage.setTag(null);
        this.footerText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.actionClickListener = new ClickCallback(this, 2);
        this.containerClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        PropertyCardItem item = (PropertyCardItem) object;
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
            PropertyCardItem item = (PropertyCardItem) variable;
            updateRegistration(0, item);
            this.item = item;
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
        }
        return variableSet;
    }

    @Override // com.app.client.binding.callback.ClickCallback.Listener
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            PropertyCardItem item = this.item;
            if (item != null) {
                throw null;
            }
        } else if (sourceId == 2) {
            PropertyCardItem item2 = this.item;
            if (item2 != null) {
                throw null;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PropertyCardItem item = this.item;
        SpannableString summary;
        String watchBidCurrent;
        String streetAddress;
        String cityStateZip;
        ImageModel itemImage;
        if ((dirtyFlags2 & 0x3FF) != 0) {
            if ((dirtyFlags2 & 0x211) != 0 && item != null) {
                PropertyFormatter formatter = PropertyFormatter.INSTANCE;
                Property property = item.property;
                LivingSpace livingSpace = property != null ? property.getLivingSpace() : null;
                Property property2 = item.property;
                Property property3;
                Date listDate;
                if (property2 != null && property2.isOnMarket() && (property3 = item.property) != null) {
                    listDate = property3.getListDate();
                } else {
                    listDate = null;
                }
                summary = formatter.formatDetails(livingSpace, listDate);
            } else {
                summary = null;
            }
            if ((dirtyFlags2 & 0x221) != 0 && item != null) {
                PropertyFormatter formatter = PropertyFormatter.INSTANCE;
                throw null;
            }
            if ((dirtyFlags2 & 0x241) != 0 && item != null) {
                Property property = item.property;
                if (property != null) {
                    if (PropertyFormatter.INSTANCE.isRecentSale(property.getSaleDate())) {
                        item.getContext();
                        throw null;
                    }
                    Listing latestListing = property.getLatestListing();
                    if ((latestListing != null ? latestListing.getStatus() : null) == ListingStatus.ACTIVE) {
                        item.getContext();
                        throw null;
                    }
                    Listing latestListing1 = property.getLatestListing();
                    if ((latestListing1 != null ? latestListing1.getStatus() : null) == ListingStatus.PENDING) {
                        item.getContext();
                        throw null;
                    }
                    item.getContext();
                    throw null;
                }
            }
            if ((dirtyFlags2 & 0x301) != 0 && item != null) {
                Property property = item.property;
                watchBidCurrent = "Unavailable";
                if (property != null) {
                    String price;
                    if (PropertyFormatter.INSTANCE.isRecentSale(property.getSaleDate())) {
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
                Property property = item.property;
                Address address = property != null ? property.getAddress() : null;
                String unit = address != null ? address.getUnit() : null;
                if (unit != null) {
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
                Property property = item.property;
                Address address = property != null ? property.getAddress() : null;
                if (address != null) {
                    cityStateZip = PropertyFormatter.INSTANCE.cityStateZip(address);
                } else {
                    cityStateZip = null;
                }
            } else {
                cityStateZip = null;
            }
            itemImage = (dirtyFlags2 & 0x203) != 0 && item != null
                    ? new ImageModel(item.image, 0, ImageStyle.DEFAULT, null, null, false, false, null, 248, null) : null;
            if ((dirtyFlags2 & 0x281) != 0 && item != null) {
                Property property = item.property;
                if (property == null) {
                    item.getContext();
                    throw null;
                }
                if (PropertyFormatter.INSTANCE.isRecentSale(property.getSaleDate())) {
                    item.getContext();
                    throw null;
                }
                Listing latestListing = property.getLatestListing();
                if ((latestListing != null ? latestListing.getStatus() : null) == ListingStatus.ACTIVE) {
                    item.getContext();
                    throw null;
                }
                Listing latestListing1 = property.getLatestListing();
                if ((latestListing1 != null ? latestListing1.getStatus() : null) == ListingStatus.PENDING) {
                    item.getContext();
                    throw null;
                }
                item.getContext();
                throw null;
            }
        } else {
            summary = null;
            streetAddress = null;
            watchBidCurrent = null;
            cityStateZip = null;
            itemImage = null;
        }
        if ((dirtyFlags2 & 0x205) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetAddressText, streetAddress);
        }
        if ((dirtyFlags2 & 0x209) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityStateZipText, cityStateZip);
        }
        if ((dirtyFlags2 & 0x200) != 0) {
            this.container.setOnClickListener(this.containerClickListener);
            this.actionLayout.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags2 & 0x241) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidDecreaseStatus, null);
        }
        if ((dirtyFlags2 & 0x281) != 0) {
            this.bidDecreaseStatus.setTextColor(0);
        }
        if ((dirtyFlags2 & 0x301) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitles, watchBidCurrent);
        }
        if ((dirtyFlags2 & 0x211) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summary);
        }
        if ((dirtyFlags2 & 0x203) != 0) {
            common.util.RxUtils.loadImage(this.propertyImage, itemImage);
        }
        if ((dirtyFlags2 & 0x221) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
