/*
 * Fills a home value card: a title built from the model's appreciation figure, and an action
 * button made visible. setViewModel, which setVariable(289) calls, registers the model in
 * observable slot 0 and sets dirty bit 0x1; model changes set 0x1, 0x2 or 0x4 depending on the
 * field id, and invalidateAll sets 0x8. executeBindings copies and clears the flags under the
 * lock, then updates only the views whose bits are pending.
 */
package app.databinding2;

import android.content.res.Resources;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veldavan.veldavan.R;

import java.text.DecimalFormat;

import app.ui.home.value.HomeValueCardModel;
import app.ui.util.AppreciationKtKt;

public class HomeValueCardBinding extends ViewHomeOwnerHomeValueCardBinding {

    // Maps view ids to their index in the bindings array.
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1 and 2 are not in this map; the constructor takes them from the bindings array
        // by index and clears their tags.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.fakeTransitionCard, 4);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.imageText, 5);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.divider, 6);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.homeValueTimeComparisonView, 7);
    }

    public final FrameLayout rootFrame;
    public long mDirtyFlags = -1;

    public HomeValueCardBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }

    private HomeValueCardBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (com.veldavan.veldavan.homeOwner.dashboard.homeValue.detail.homeValueTimeComparison.HomeValueTimeComparisonView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in both view masks used in executeBindings (0xb and 0xd), so a full
            // invalidation refreshes the title and the button.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setViewModel((HomeValueCardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeValueCardModel ViewModel) {
        // updateRegistration points observable slot 0 at the new model, so its later changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that variable 289 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomeValueCardModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HomeValueCardModel ViewModel, int fieldId) {
        // 0 stands for a change of all properties.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside the lock means a change reported during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        HomeValueCardModel ViewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xb is 0x8, 0x2 and 0x1, so the title is rebuilt after a full invalidation, a
            // new model or a change to field 109. With a null model the title stays null.
            if ((dirtyFlags & 0xbL) != 0 && ViewModel != null) {
                Float appreciation = AppreciationKtKt.appreciationPercentOverTime(ViewModel.getHomeOwnerPropertyModel().getProperty(), 12);
                if (appreciation != null) {
                    // The ###.# pattern prints at most one decimal and drops a trailing zero, and
                    // "%" is appended: 3.47 becomes "3.5%" and 5.0 becomes "5%".
                    float floatValue = appreciation;
                    viewModelTitle = ViewModel.getResources()
                            .getString(com.veldavan.veldavan.R.string.home_value_appreciation,
                                    new DecimalFormat("###.#").format(Float.valueOf(floatValue)) + "%");
                } else {
                    // Without an appreciation value the card shows a no-data text.
                    viewModelTitle = ViewModel.getResources()
                            .getString(com.veldavan.veldavan.R.string.home_value_no_data);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0xd is 0x8, 0x4 and 0x1, so a change to field 32 re-applies the visibility. It
            // is set to VISIBLE whatever the model holds.
            this.actionButton.setVisibility(android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // This uses the same mask as the computation above, so titleText receives the value
            // from this pass, or null when there is no model.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
}
