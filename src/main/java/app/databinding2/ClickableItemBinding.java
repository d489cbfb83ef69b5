/*
 * Binds a clickable row to a SummaryViewModel. The model is observed through slot 0, its property
 * changes set dirty bits, and executeBindings refreshes the title, the summary text and two icons
 * from those bits. The root view's click goes to a listener created in the constructor with this
 * binding and id 1. _internalCallbackOnClick toggles the model's summary only while the model
 * reports that it is available. Bit 0x10 marks a full invalidation and is the only bit that
 * installs the click listener.
 */
package app.databinding2;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.summary.SummaryViewModel;

public class ClickableItemBinding extends PropertyDetailItemBinding implements OnClickListener.Listener {

    public final ConstraintLayout root;
    public final ImageView iconView;
    public final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x10.
     */
    public long dirtyFlags = -1;

    public ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Five slots, 0 to 4, all located by binding tags, since no id map is passed.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, null));
    }

    private ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1, (TextView) bindings[2], (ImageView) bindings[4],
              (TextView) bindings[1]);
        this.labelText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created once per binding and attached to the root only when bit 0x10 is set, so later
        // rebinds do not attach it again.
        clickListener = new OnClickListener(this,1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so a full invalidation refreshes all views and also attaches
            // the click listener.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailItem((SummaryViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps property ids to bits: 0 sets 0x1, 266 sets 0x2 (title), 24 sets 0x4 (summary text) and
     * 101 sets 0x8 (availability icons). Unknown ids return false and request no rebind.
     */
    private boolean onChangeDetailItem(SummaryViewModel SummaryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        SummaryViewModel summaryViewModel = null;
        boolean set = false;

        // Only id 289 is handled; other ids return false without touching the model.
        if (289 == variableId) {
            set = true;
            summaryViewModel = (SummaryViewModel) variable;
        }

        if (set) {
            setDetailItem(summaryViewModel);
        }

        return set;
    }

    @Override
    public void setDetailItem(SummaryViewModel SummaryViewModel) {
        // Points the slot 0 observer at the new model and drops the old one.
        updateRegistration(0, SummaryViewModel);
        this.detailItem = SummaryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int eventId, View callbackArg0) {
        SummaryViewModel detailModel = this.detailItem;

        boolean detailModelJavaLangObjectNull = false;



        detailModelJavaLangObjectNull = (detailModel) != (null);
        if (detailModelJavaLangObjectNull) {


            boolean detailModelIsAvailable = detailModel.isAvailable();
            boolean detailModelIsAvailableViewBINDINGWhiteSpaceNull = false;



            detailModelIsAvailableViewBINDINGWhiteSpaceNull = (detailModelIsAvailable) == (true);
            if (detailModelIsAvailableViewBINDINGWhiteSpaceNull) {



                detailModel.getSummary().toggle();
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        int iconVisibility = 0;
        int iconImageVisibility = 0;
        String detailItemTitle = null;
        int iconViewVisibility = 0;
        Spannable detailItemAvailableToText = null;
        // Flags are read and reset together under the lock, so changes made during binding
        // schedule another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SummaryViewModel detailModel = this.detailItem;

        boolean detailModelIsAvailable = false;

        if ((0x1fL & flags) != 0) {

            // isAvailable is read on a 0x8 change, on model replacement or on a full refresh; for
            // a null model it stays false.
            if ((flags & 0x19L) != 0) {

                if (detailModel != null) {
                    // read detailItem.isAvailable
                    detailModelIsAvailable = detailModel.isAvailable();
                }
            }
            if ((flags & 0x13L) != 0) {

                if (detailModel != null) {
                    // read detailItem.title
                    detailItemTitle = detailModel.getTitle();
                }
            }
            if ((flags & 0x15L) != 0) {

                if (detailModel != null) {
                    // read detailItem.getSummaryText()
                    detailItemAvailableToText = detailModel.getSummaryText();
                }
            }
            // Availability decides which icon shows. When available, iconView becomes View.GONE
            // (8) and iconImage View.VISIBLE (0). When not, iconView shows and iconImage becomes
            // View.INVISIBLE (4), so iconImage keeps its layout space while iconView does not. A
            // null model counts as unavailable.
            if ((flags & 0x19L) != 0) {

                if((flags & 0x19L) != 0) {
                    if(detailModelIsAvailable) {
                            flags |= 0x40L;
                            flags |= 0x100L;
                    
                    } else {
                            flags |= 0x20L;
                            flags |= 0x80L;
                    
                    }
                }
            
                // read detailItem.isAvailable ? false : true
                iconVisibility = (detailModelIsAvailable ? false : true) ? 0 : 8;
                // read detailItem.isAvailable ? true : false
                iconImageVisibility = (detailModelIsAvailable ? true : false) ? 0 : 4;
            }

            // A null model sets null text, which clears the label.
            if ((flags & 0x15L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText,
                            detailItemAvailableToText);
            }
            // Only a full invalidation attaches the listener; replacing the model keeps the one
            // already set.
            if ((flags & 0x10L) != 0) {

                this.root.setOnClickListener(clickListener);
            }
            if ((flags & 0x19L) != 0) {

                this.iconView.setVisibility(iconVisibility);
                this.iconImage.setVisibility(iconImageVisibility);
            }
            if ((flags & 0x13L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText,
                            detailItemTitle);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, including the initial -1.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
