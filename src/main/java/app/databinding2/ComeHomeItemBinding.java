/*
 * Binds a ListingPreviewViewModel to a six-view row made of a container, icon, title, highlight
 * bar, subtitle and detail text. setListing and the observed listing's property notifications set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * computes only the values whose bits are set, and pushes them to the views. Bit value 1 (whole
 * listing replaced) and 1024 (full invalidate) appear in every view mask, while bits 2 to 512 each
 * track one listing property. An ignored listing fades the colours and the icon alpha, and a
 * loading listing switches the container background.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import common.util.RxUtils;
import c.a.a.b.listingpreview.ListingPreviewViewModel;

public class ComeHomeItemBinding extends ListingHeaderBinding {

    /**
     * Starts with every bit set, so any mask test passes until the constructor's invalidateAll
     * replaces the value with 1024.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout container;
    public final TextView detail;
    public final View highlight;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    public ComeHomeItemBinding(DataBindingComponent DataBindingComponent, View view) {
        // mapBindings collects the 6 tagged views of the layout into an array, and the private
        // constructor reads it by index in layout order.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 6, null, null));
    }

    private ComeHomeItemBinding(DataBindingComponent DataBindingComponent, View view, Object[] views) {
        // The 1 reserves one observable slot; slot 0 holds the listing.
        super(DataBindingComponent, view, 1);

        this.container = (LinearLayout) views[0];
        // mapBindings found each view by its binding tag, so the tag is cleared once the view has
        // been captured.
        this.container.setTag(null);

        this.icon = (ImageView) views[1];
        this.icon.setTag(null);

        this.title = (TextView) views[2];
        this.title.setTag(null);

        this.highlight = (View) views[3];
        this.highlight.setTag(null);

        this.subtitle = (TextView) views[4];
        this.subtitle.setTag(null);

        this.detail = (TextView) views[5];
        this.detail.setTag(null);

        // Stores this binding on the root view under the data binding id, so the library can find
        // the binding from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every view field is assigned, so the first pass sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, and 1024 lies inside every mask in
            // executeBindings, so the next pass recomputes and applies every view.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        // Only slot 0 is registered (the listing), so a change from any other slot is ignored.
        if (index != 0) {
            return false;
        }

        return onChangeListing((ListingPreviewViewModel) obj, fieldId);
    }

    // Field ids are the values of the generated BR class.
    private boolean onChangeListing(ListingPreviewViewModel listing, int fieldId) {
        // Field id 0 means all properties changed; bit 1, like 1024, is in every mask, so every
        // view refreshes. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 201) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // 289 is the only variable id handled; any other id returns false and leaves the binding
        // unchanged.
        if (289 == variableId) {
            setListing((ListingPreviewViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setListing(ListingPreviewViewModel listing) {
        // Moves the observer in slot 0 from the previous listing to this one, so its changes reach
        // onFieldChange with index 0.
        updateRegistration(0, listing);
        this.listing = listing;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a change made during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float alphaValue = 0.0F;
        ListingPreviewViewModel listing = this.listing;
        int subtitleVISIBLE = 0;
        Drawable highlightDrawable;
        int titleColor;
        int listingMainImage;
        int containerColor;
        String subtitleText;
        int highlightVISIBLE;
        int subtitleColor;
        String primaryText;
        int detailColor;
        int listingDetailTextViewVISIBLE;
        String detailText;

        // 0x7ff covers bits 0 to 10. If none of them is set, the else branch fills defaults and no
        // view is touched.
        if ((dirtyFlags & 0x7ffL) != 0) {
            long fadedDirtyFlags = dirtyFlags & 0x409L;
            if (fadedDirtyFlags != 0) {
                boolean listingIsIgnored;
                if (listing != null) {
                    listingIsIgnored = listing.isIgnored();
                } else {
                    listingIsIgnored = false;
                }
                // The bits ORed in here lie above 0x7ff and record which side of each conditional
                // resource was taken; no mask below tests them.
                if (fadedDirtyFlags != 0) {
                    if (listingIsIgnored) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x40000L | 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x20000L | 0x80000L | 0x200000L;
                    }
                }
                // With isIgnored true, the icon alpha is 0.5, the texts use R.color.faded and the
                // highlight uses faded_background. Otherwise the alpha is 1.0 and the normal
                // colours and the gradient are used. A null listing counts as not ignored.
                alphaValue = listingIsIgnored ? 0.5F : 1.0F;
                highlightDrawable = AppCompatResources.getDrawable(this.highlight.getContext(),
                        listingIsIgnored ? R.drawable.faded_background : R.drawable.comehome_yellow_gradient_background);
                titleColor = listingIsIgnored
                        ? ViewDataBinding.getColorFromResource(this.title, R.color.faded)
                        : ViewDataBinding.getColorFromResource(this.title, R.color.come_home_title);
                detailColor = listingIsIgnored
                        ? ViewDataBinding.getColorFromResource(this.detail, R.color.faded)
                        : ViewDataBinding.getColorFromResource(this.detail, R.color.default_dark_text_color);
                subtitleColor = listingIsIgnored
                        ? ViewDataBinding.getColorFromResource(this.subtitle, R.color.faded)
                        : ViewDataBinding.getColorFromResource(this.subtitle, R.color.default_dark_text_color);
            } else {
                highlightDrawable = null;
                subtitleColor = 0;
                detailColor = 0;
                titleColor = 0;
            }

            // Resource 0 is passed when the listing is null or bit 4 and the wider bits are clear.
            listingMainImage = (dirtyFlags & 0x405L) != 0 && listing != null ? listing.getDrawableRes() : 0;

            long backgroundDirtyFlags = dirtyFlags & 0x403L;
            if (backgroundDirtyFlags != 0) {
                boolean listingAlternateBackground;
                if (listing != null) {
                    // A loading listing gets default_background_2 and any other gets
                    // default_background; a null listing counts as not loading.
                    listingAlternateBackground = listing.isLoading();
                } else {
                    listingAlternateBackground = false;
                }
                if (backgroundDirtyFlags != 0) {
                    dirtyFlags |= listingAlternateBackground ? 0x10000L : 0x8000L;
                }
                containerColor = ViewDataBinding.getColorFromResource(this.container,
                        listingAlternateBackground ? R.color.default_background_2 : R.color.default_background);
            } else {
                containerColor = 0;
            }

            subtitleText = (dirtyFlags & 0x441L) != 0 && listing != null ? listing.getSecondaryText() : null;
            // 8 is View.GONE. The bar is hidden only when a listing exists and is not highlighted,
            // so a null listing leaves it visible (0).
            highlightVISIBLE = (dirtyFlags & 0x421L) != 0 && listing != null && !listing.isHighlighted() ? 8 : 0;

            if ((dirtyFlags & 0x601L) != 0 && listing != null) {
                String detailValue = listing.getFooterText();
                // A null or empty footer hides the detail view, for example "" gives 8. Any
                // non-empty text shows it.
                if (detailValue == null || detailValue.length() == 0) {
                    listingDetailTextViewVISIBLE = 8;
                } else {
                    listingDetailTextViewVISIBLE = 0;
                }
            } else {
                listingDetailTextViewVISIBLE = 0;
            }

            primaryText = (dirtyFlags & 0x411L) != 0 && listing != null ? listing.getPrimaryText() : null;

            // subtitleVISIBLE was initialised to 0 (visible), so this block can only switch it to
            // GONE for a null or empty secondary text.
            if ((dirtyFlags & 0x481L) != 0 && listing != null) {
                String subtitleValue = listing.getSecondaryText();
                if (subtitleValue == null || subtitleValue.length() == 0) {
                    subtitleVISIBLE = 8;
                }
            }

            detailText = (dirtyFlags & 0x501L) != 0 && listing != null ? listing.getFooterText() : null;
        } else {
            // These defaults are never applied, because every mask below lies inside 0x7ff and
            // none of them can match here.
            detailText = null;
            primaryText = null;
            highlightDrawable = null;
            subtitleText = null;
            subtitleColor = 0;
            detailColor = 0;
            subtitleVISIBLE = 0;
            listingMainImage = 0;
            titleColor = 0;
            containerColor = 0;
            highlightVISIBLE = 0;
            listingDetailTextViewVISIBLE = 0;
        }

        // Each view is written only when its own property bit, bit 1 or 1024 is set, so an
        // unrelated property change leaves the view untouched.
        if ((dirtyFlags & 0x403L) != 0) {
            this.container.setBackground(new ColorDrawable(containerColor));
        }
        if ((dirtyFlags & 0x405L) != 0) {
            RxUtils.setImageResource(this.icon, listingMainImage);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // View.setAlpha exists only from API 11, hence the build check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setAlpha(alphaValue);
            }
            this.title.setTextColor(titleColor);
            this.highlight.setBackground(highlightDrawable);
            this.subtitle.setTextColor(subtitleColor);
            this.detail.setTextColor(detailColor);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.title, primaryText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.highlight.setVisibility(highlightVISIBLE);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.subtitle.setVisibility(subtitleVISIBLE);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.detail, detailText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.detail.setVisibility(listingDetailTextViewVISIBLE);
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
