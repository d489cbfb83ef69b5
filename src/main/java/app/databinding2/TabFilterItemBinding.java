/*
 * Binds a TabModel to a card with a label and an icon, and styles the card by the model's selected
 * state. setTab registers the model as observed local field 0, so property changes on it reach
 * onFieldChange, where each known field id sets its own dirty bit. executeBindings takes and
 * clears the bits, then recomputes and writes each view property only when a bit it depends on is
 * set. invalidateAll sets bit 32, which every mask includes.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.tabs.tab.TabModel;
import com.veldavan.veldavan.R;

public class TabFilterItemBinding extends CardTabBinding {

    /**
     * Bit 1 is a new tab or a whole-model change, bits 2, 4, 8 and 16 stand for field ids 37, 224,
     * 173 and 117, and bit 32 is a full refresh; bits 64 and 128 are set only inside
     * executeBindings.
     */
    public long dirtyFlags = -1;
    public final CardView cardView;
    public final ImageView iconView;
    public final TextView labelView;

    public TabFilterItemBinding(androidx.databinding.DataBindingComponent equal, View root) {
        this(equal, root, ViewDataBinding.mapBindings(equal, root, 3, null, null));
    }

    // Views are mapped once, before the superclass constructor runs
    private TabFilterItemBinding(androidx.databinding.DataBindingComponent equal, View root, Object[] bindings) {
        // One local field slot is used for the observed tab.
        super(equal, root, 1);
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        this.cardView.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.labelView = textView;
        this.labelView.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.iconView = imageView;
        this.iconView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object tabModelSelectModel, int fieldId) {
        return localFieldId != 0 ? false : onChangeTabModelSelectModel((TabModel) tabModelSelectModel, fieldId);
    }

    private boolean onChangeTabModelSelectModel(TabModel tabModel, int fieldId) {
        boolean handled = true;
        // Field id 0 reports a general change, so it sets bit 1, which each of the four view masks
        // includes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
        } else if (fieldId == 224) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
        } else if (fieldId == 173) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
        } else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
        } else {
            // Unknown field ids return false, so the library schedules no rebind for them.
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (289 != variableId) {
            return false;
        }
        setTab((TabModel) variable);
        return true;
    }

    @Override
    public void setTab(TabModel tab) {
        // updateRegistration replaces the object observed in slot 0, so the previous tab stops
        // reaching onFieldChange and the new one starts; a null tab simply removes the
        // registration.
        updateRegistration(0, tab);
        this.mTab = tab;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Announces the change of variable 289 to observers of this binding.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String name;
        int colorRes;
        int tabActionResource;
        int cardColor;
        int elevationRes;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabModel tab = this.mTab;
        // Mask 63 is the union of bits 1 to 32; when none of them is set, every value falls back
        // to 0 or null and the guards below skip all writes.
        if ((63 & dirtyFlags) != 0) {
            String name2;
            // Mask 35 is bits 32, 2 and 1, so the elevation is recomputed on a full refresh, a new
            // tab or a change of field 37; with a null tab it stays 0.
            if ((35 & dirtyFlags) == 0 || tab == null) {
                elevationRes = 0;
            } else {
                // A selected tab uses the card_elevation dimension and an unselected one
                // card_elevation_not_selected; the binding adapter resolves the resource id.
                boolean selected = tab.getSelectModel().selected;
                if (selected) {
                    elevationRes = R.dimen.card_elevation;
                } else {
                    elevationRes = R.dimen.card_elevation_not_selected;
                }
            }
            cardColor = 0;
            // Mask 37 is bits 32, 4 and 1. Example: a change of field 224 sets only bit 4, so of
            // the four masks only 37 matches, and just the card background color is recomputed and
            // applied.
            if ((dirtyFlags & 37) != 0) {
                boolean selected2 = false;
                if (tab != null) {
                    selected2 = tab.getSelectModel().selected;
                }
                if ((dirtyFlags & 37) != 0) {
                    if (selected2) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (selected2) {
                    cardColor = getColorFromResource(this.cardView, R.color.card_tab_background_selected);
                } else {
                    cardColor = getColorFromResource(this.cardView, R.color.card_tab_background);
                }
            }
            // Mask 41 (bits 32, 8 and 1) drives the label text; with a null tab the label is set
            // to null.
            if ((dirtyFlags & 41) == 0 || tab == null) {
                name2 = null;
            } else {
                name2 = tab.getName();
            }
            // Mask 49 (bits 32, 16 and 1) drives the icon; the value of getIndex is what the icon
            // view receives as its image resource.
            if ((49 & dirtyFlags) == 0 || tab == null) {
                colorRes = 0;
            } else {
                colorRes = tab.getIndex();
            }
            name = name2;
            tabActionResource = colorRes;
        } else {
            elevationRes = 0;
            name = null;
            cardColor = 0;
            tabActionResource = 0;
        }
        // Each write is guarded by the same mask that computed its value, so view properties that
        // did not change are not reset.
        if ((dirtyFlags & 35) != 0) {
            app.core.databinding.BindingAdapters.setCardElevationResource(this.cardView, elevationRes);
        }
        if ((dirtyFlags & 37) != 0) {
            this.cardView.setCardBackgroundColor(cardColor);
        }
        if ((dirtyFlags & 41) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, name);
        }
        if ((dirtyFlags & 49) != 0) {
            common.util.RxUtils.setImageResource(this.iconView, tabActionResource);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
