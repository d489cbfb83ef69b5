/*
 * Binds a property summary row: the listing id becomes the title, the public remarks the summary
 * and the data provider the subtitle, and each view's visibility follows whether its value is
 * null. Setting the model flags bit 0x1, each of six observed fields flags its own bit from 0x2 to
 * 0x40, and invalidateAll flags 0x80. executeBindings takes and clears these bits, computes only
 * the values whose mask has a set bit and writes them under the same masks, so defaults computed
 * for unmatched masks are never applied.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c.a.a.b.property.PropertySummaryModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InfoItemBinding extends PropertySummaryBinding {

    // views
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public InfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Four slots: 0 is the root layout, 1 titleText, 3 subtitleText, and slot 2 is passed to the
     * parent as summaryView.
     */
    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
        );
        this.summaryView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((PropertySummaryModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id sets one bit: 47 sets 0x2, 170 sets 0x4, 171 sets 0x8, 24 sets
     * 0x10, 26 sets 0x20 and 167 sets 0x40; unknown ids return false and trigger no rebind.
     */
    private boolean onChangeData(PropertySummaryModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setData((PropertySummaryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(PropertySummaryModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PropertySummaryModel Data = mData;
        // Starts at 0, the value of View.VISIBLE, so the root stays visible unless the check below
        // hides it.
        int rootLayoutVisibility = 0;
        int dataSummaryVisibility;
        java.lang.String dataSubTitle;
        int subTitleTextVisibility;
        java.lang.String dataTitle;
        java.lang.String dataSummary;
        int titleTextVisibility;

        // 0xff covers all eight flag bits; the else branch gives every view its empty or visible
        // default.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0x89 is data (0x1), field 171 (0x8) and invalidate-all (0x80); a missing
            // listing id hides the title, while a null model leaves it visible.
            if ((dirtyFlags & 0x89L) != 0 && Data != null && Data.getMlsListingId() == null) {
                titleTextVisibility = View.GONE;
            }
            else {
                titleTextVisibility = View.VISIBLE;
            }
            // Mask 0xa1 adds field 26 (0x20); the summary is hidden only when a model exists and
            // has no public remarks.
            dataSummaryVisibility = (dirtyFlags & 0xa1L) != 0 && Data != null && Data.getPublicRemarks() == null ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0xc1L) != 0) {
                if (Data != null) {
                    // read data.subTitle
                    dataSubTitle = Data.getDataProvider();
                }
                else {
                    dataSubTitle = null;
                }
                // The subtitle is shown only when the provider is non-null, so a null model hides
                // it too; for example, a null provider gives GONE and null text.
                boolean dataSubTitleNotNull = (dataSubTitle) != (null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (dataSubTitleNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                subTitleTextVisibility = (dataSubTitleNotNull) ? View.VISIBLE : View.GONE;
            }
            else {
                dataSubTitle = null;
                subTitleTextVisibility = View.VISIBLE;
            }
            // read data.title
            dataTitle = (dirtyFlags & 0x85L) != 0 && Data != null ? Data.getMlsListingId() : null;
            // the whole item is hidden when it has neither summary nor title
            if ((dirtyFlags & 0x83L) != 0 && Data != null && Data.getPublicRemarks() == null && Data.getMlsListingId() == null) {
                rootLayoutVisibility = View.GONE;
            }
            // Mask 0x91 adds field 24 (0x10) for the summary text, written to the same view whose
            // visibility is set under 0xa1.
            if ((dirtyFlags & 0x91L) != 0 && Data != null) {
                // read data.summary
                dataSummary = Data.getPublicRemarks();
            }
            else {
                dataSummary = null;
            }
        }
        else {
            dataSummary = null;
            dataTitle = null;
            dataSubTitle = null;
            rootLayoutVisibility = View.VISIBLE;
            titleTextVisibility = View.VISIBLE;
            subTitleTextVisibility = View.VISIBLE;
            dataSummaryVisibility = View.VISIBLE;
        }
        // Example: a model with a listing id, no remarks and no provider shows the title, hides
        // summary and subtitle and keeps the root visible; with neither id nor remarks the root is
        // also hidden.
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.summaryView, dataSummary);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.summaryView.setVisibility(dataSummaryVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.titleText.setVisibility(titleTextVisibility);
        }
        // Mask 0xc1 adds field 167 (0x40); text and visibility are written together because both
        // come from the same provider value.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, dataSubTitle);
            this.subtitleText.setVisibility(subTitleTextVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data field 47
        flag 2 (0x4L): data field 170
        flag 3 (0x8L): data field 171
        flag 4 (0x10L): data field 24
        flag 5 (0x20L): data field 26
        flag 6 (0x40L): data field 167
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): data.subTitle == null
        flag 9 (0x200L): data.subTitle != null
    flag mapping end*/
}
