/*
 * Binds a SearchPropertyItem to a recently-sold home card: two images, address, location, price
 * label, summary text and home key. Each observed property has its own dirty bit (2 to 128); bit 1
 * marks a replaced model and bit 256 a full invalidation. executeBindings therefore recomputes and
 * writes only the views whose mask includes a set bit. setViewModel registers the model as local
 * field 0, so its notifications arrive in onChangeViewModel, which maps each field id to one bit.
 */
package app.databinding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listing.details.PropertyDetailsFormatter;
import app.nearby.homes.sold.SearchPropertyItem;
import app.nearby.view.HomeCardFormatter;
import app.property.lookup.PropertyImageData;
import app.ui.imagemeta.ImageMetaData;

import com.veldavan.veldavan.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class PropertyDetailBinding2 extends NearbyRecentlySoldViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the details layout is found by id, into slot 8; slots 0 to 7 come from the layout's
        // binding tags, nine slots in all.
        sViewsWithIds.put(R.id.detailsLayout, 8);
    }
    public final ConstraintLayout detailsContainer;
    public final ImageView photoView2;
    // 使用-1 作为默认值
    public long mDirtyFlags = -1L;

    public PropertyDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PropertyDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views the base class exposes as fields are passed in the base constructor's order, which
        // differs from slot order.
        super(bindingComponent, root, 1, (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (LinearLayout) bindings[8], (TextView) bindings[7], (ImageView) bindings[1], (TextView) bindings[4]);
        this.addressView.setTag(null);
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.daysView.setTag(null);
        this.photoView.setTag(null);
        // The root container and the second image view are kept as fields of this class, not of
        // the base.
        this.detailsContainer = (ConstraintLayout) bindings[0];
        this.detailsContainer.setTag(null);
        this.photoView2 = (ImageView) bindings[2];
        this.photoView2.setTag(null);
        this.detailsView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is the bit above the eight per-field bits. Every mask in executeBindings
            // includes 256, so all of them fire after invalidateAll.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModel((SearchPropertyItem)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SearchPropertyItem ViewModel, int fieldId) {
        // Each field id sets one bit: 116 sets 2, 168 sets 4, 242 sets 8, 241 sets 16, 5 sets 32,
        // 8 sets 64 and 66 sets 128. Field 0 means every property changed and shares bit 1 with
        // model replacement.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 168) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 242) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 241) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (289 == variableId) {
            this.setViewModel((SearchPropertyItem) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchPropertyItem viewModel) {
        // Moves the change listener to the new item before storing it, so notifications only come
        // from the item now bound.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(289);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long
                class_definition_flags;
        synchronized(this) {
            class_definition_flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SearchPropertyItem viewModel = this.viewModel;
        String address = null;
        SpannableString photoMetaData2Url = null;
        String cityStateZip = null;
        String priceLabelText = null;

        ImageMetaData  imagemeta= null;
        ImageMetaData photoMetaData = null;
        String photoMetaDataHomeKey2 =null;
        // 511 is the union of all nine bits, and each inner mask is 256 plus 1 plus one field bit,
        // so a field change recomputes one value. Example: field 66 sets 128; 128 & 385 is
        // non-zero while every other mask gives 0, so only the summary text is read and only
        // daysView is written.
        if ((class_definition_flags & 511L) != 0L) {
            if ((class_definition_flags & 385L) != 0L) {
                if (viewModel != null) {
                    photoMetaData2Url = viewModel.getSummaryText();
                }
            }
            if ((class_definition_flags & 321L) != 0L) {
                if (viewModel != null) {
                    // The city/state/zip line is formatted from the nested address and ends up in
                    // priceView.
                    cityStateZip = PropertyDetailsFormatter.INSTANCE.formatCityStateZip(viewModel.getSearchDetail().getAddress());
                }
            }
            if ((class_definition_flags & 259L) != 0L) {
                if (viewModel != null) {
                    // A null image list leaves photoMetaData null, which is still passed to
                    // loadImage below.
                    List<PropertyImageData> viewModelimagesPhotoMetaDataHomeKey = viewModel.getImages();
                    if (viewModelimagesPhotoMetaDataHomeKey != null) {
                        photoMetaData = HomeCardFormatter.INSTANCE.photoFor(viewModelimagesPhotoMetaDataHomeKey);
                    }
                }
            }
            if ((class_definition_flags & 273L) != 0L) {
                if (viewModel != null) {
                    photoMetaDataHomeKey2 = viewModel.getHomeKey();
                }
            }
            if ((class_definition_flags & 289L) != 0L) {
                if (viewModel != null) {
                    address = viewModel.getAddressLine();
                }
            }
            if ((class_definition_flags & 265L) != 0L) {
                if (viewModel != null) {
                    // The price label, built from the search detail, is written to dateView.
                    priceLabelText = HomeCardFormatter.INSTANCE.priceLabel(viewModel.getSearchDetail());
                }
            }
            if ((class_definition_flags & 261L) != 0L) {
                if (viewModel != null) {
                    List<PropertyImageData> viewModelImages = viewModel.getImages();
                    if (viewModelImages != null) {
                        // Only the first image's attribution URL is used. An empty list, a null
                        // first entry or a null URL leaves imagemeta null.
                        PropertyImageData imageDataLabel = CollectionsKt.firstOrNull(viewModelImages);
                        if (imageDataLabel != null) {
                            String imageDataLabelMlsAttributionUrl = imageDataLabel.getMlsAttributionUrl();
                            if (imageDataLabelMlsAttributionUrl != null) {
                                // The URL is the only real value given to the metadata; the
                                // remaining arguments are zero, null and false.
                                imagemeta = new ImageMetaData(imageDataLabelMlsAttributionUrl, 0, null,null,null,
                                        false,false, null);
                            }
                        }
                    }
                }
            }
        }


        // The write phase uses the same masks as the compute phase, so a view is touched only when
        // its value was just computed.
        if ((class_definition_flags & 289L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, address);
        }
        if ((class_definition_flags & 321L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, cityStateZip);
        }
        if ((class_definition_flags & 265L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, priceLabelText);
        }
        if ((class_definition_flags & 385L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysView, photoMetaData2Url);
        }
        if ((class_definition_flags & 259L) != 0L) {
            // photoView shows the image HomeCardFormatter.photoFor picks from the whole list,
            // while photoView2 below uses the first image's attribution URL.
            common.util.RxUtils
                    .loadImage(this.photoView, photoMetaData);
        }
        if ((class_definition_flags & 261L) != 0L) {
            common.util.RxUtils.loadImage(this.photoView2, imagemeta);
        }
        if ((class_definition_flags & 273L) != 0L) {
            // detailsView shows the raw home key.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, photoMetaDataHomeKey2);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
