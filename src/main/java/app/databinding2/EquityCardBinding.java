/*
 * Binds an EquityCardViewModel to a card layout; the only view it changes is the action button's
 * visibility. setViewModel (or setVariable) registers the model under local field 0, so the
 * model's property changes come back through onFieldChange. Those changes, and invalidateAll, set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the flags under
 * the lock and applies the visibility when any of the three bits is set. Each method that reads or
 * writes mDirtyFlags does so inside a block synchronized on the binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.homeowner.equity.card.EquityCardViewModel;

import com.facebook.stetho.R;
import com.veldavan.veldavan.homeOwner.dashboard.equity.detail.earn.EstimatedEquityView;
import com.veldavan.veldavan.homeOwner.lockedView.HomeOwnerLockView;

public class EquityCardBinding extends EquityCardViewBinding  {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 are not listed
     * here, and the array has seven slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.fakeTransitionCard, 3);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.imageText, 4);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.earnView, 5);
        sViewsWithIds.put(com.veldavan.veldavan.R.id.lockView, 6);
    }

    public final FrameLayout root;
    // 使用-1 作为默认值
    public long mDirtyFlags = -1L;

    public EquityCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects seven views into an array indexed by this id map and the layout's binding tags,
        // then passes the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EquityCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single view-model
        // registration under id 0.
        super(bindingComponent, root, 1, (Button) bindings[1], (EstimatedEquityView) bindings[5], (CardView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (HomeOwnerLockView) bindings[6]);
        // Clears the tags used to locate bound views, now that those views are held in fields.
        this.actionButton.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Forces a first full bind, so the button's visibility is set even before a view model
        // arrives.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 means everything is stale. Assigning instead of OR-ing is enough, because any
            // set bit passes the mask 7 in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModel((EquityCardViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(EquityCardViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and sets the same bit as replacing the model;
        // field 32 sets bit 2. Either returns true so the library schedules a rebind, and other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only variable id 289 is accepted. An object of the wrong type throws ClassCastException
        // at the cast, and the return value tells the caller whether the id was known.
        if (289 == variableId) {
            this.setViewModel((EquityCardViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EquityCardViewModel viewModel) {
        // Moves the change listener from the old model to the new one before the field is
        // replaced, so later callbacks come from the current model.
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

        EquityCardViewModel viewModel = this.viewModel;
        int cardControllerQVIEWVISIBLE = 0;
        // Example: a non-null model whose verified visibility is 0 gives the button 4. A null
        // model, or any other visibility value, leaves 0, so the button shows.
        if ((class_definition_flags & 7L) != 0L) {
            // 4 = View.INVISIBLE
            if (viewModel != null && viewModel.getCardController().getVerifiedVisibility() == 0) {
                cardControllerQVIEWVISIBLE = 4;
            }
        }
        if ((class_definition_flags & 7L) != 0L) {
            this.actionButton.setVisibility(cardControllerQVIEWVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero flags mean a bind is still owed.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
