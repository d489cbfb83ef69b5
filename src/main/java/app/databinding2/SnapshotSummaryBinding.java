/*
 * Binds a market snapshot header with two texts. The title is the view model's getZip value
 * followed by " Snapshot", and the date range is built from the first two entries of getSnapshots.
 * Each text has its own dirty bit: property 267 drives the title and property 57 the range. Bit 0
 * (new view model or all properties changed) and bit 3 (full rebind) refresh both, and
 * executeBindings recomputes and sets only the texts whose masks match. All three views are found
 * by position, with no id table and no includes.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veldavan.dal.network.services.homeOwner.models.MarketSnapshot;
import com.veldavan.veldavan.R;

import java.util.Date;
import java.util.List;

public class SnapshotSummaryBinding extends MarketSnapshotHeaderBinding  {

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateRangeText;

    // runtime
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.market.snapshot.header.MarketSnapshotHeaderViewModel viewModel = mViewModel;
        // Both strings stay null unless computed, so a text whose mask matches but whose data is
        // missing is cleared rather than left stale.
        java.lang.String viewModelDateRange2 = null;
        java.lang.String viewModelGetSubtitle1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xd is bits 0, 2 and 3: a new view model, property 57 or a full rebind.
                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read viewModel.snapshots
                    List<MarketSnapshot> snapshots = viewModel.getSnapshots();
                    // the range needs the first two snapshots, both with a date
                    if (snapshots != null && snapshots.size() >= 2) {
                        // Only indexes 0 and 1 are read, so extra snapshots are ignored.
                        MarketSnapshot firstSnapshot = snapshots.get(0);
                        MarketSnapshot secondSnapshot = snapshots.get(1);
                        Date firstDate = firstSnapshot.getDate();
                        // Fewer than two snapshots, or a null date on either of the two, leaves
                        // the range null.
                        if (firstDate != null) {
                            Date secondDate = secondSnapshot.getDate();
                            if (secondDate != null) {
                                // The first date is passed with 6 and the second with 0 as the
                                // second argument of formatDaysAgo, and the two results are joined
                                // with " - ".
                                viewModelDateRange2 = viewModel.formatDaysAgo(firstDate, 6) + " - " + viewModel.formatDaysAgo(secondDate, 0);
                            }
                        }
                    }
                }
                // Mask 0xb is bits 0, 1 and 3: a new view model, property 267 or a full rebind.
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.subtitle
                    java.lang.String viewModelSubtitle = viewModel.getZip();
                    viewModelGetSubtitle1 = viewModelSubtitle + " Snapshot";
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelGetSubtitle1);
        }
        // For example, if only property 57 fires, the flags are 0x4. Since 0x4 & 0xb is 0, the
        // title is untouched, while 0x4 & 0xd is not 0, so only the range is recomputed and set.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.dateRangeText, viewModelDateRange2);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; it is in both masks, so the next pass refreshes
                // both texts.
                mDirtyFlags = 0x8L;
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
                return onChangeViewModel((app.market.snapshot.header.MarketSnapshotHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.market.snapshot.header.MarketSnapshotHeaderViewModel ViewModel, int fieldId) {
        // field id 0: any property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 267) {
            synchronized(this) {
                    // Property 267 sets bit 1, which only the title mask 0xb contains.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    // Property 57 sets bit 2, which only the date-range mask 0xd contains.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 289 is the id of the bound view model variable
        if (289 == variableId) {
            setViewModel((app.market.snapshot.header.MarketSnapshotHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.market.snapshot.header.MarketSnapshotHeaderViewModel ViewModel) {
        // Observing the view model as local field 0 routes its property changes through
        // onFieldChange to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    public SnapshotSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The superclass is built first with one observed local field, then the three views are
        // taken from bindings indexes 0 to 2 by position.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateRangeText = (TextView) bindings[2];
        this.dateRangeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 267 (title text)
        flag 2 (0x4L): viewModel property 57 (date range text)
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
