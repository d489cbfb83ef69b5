/*
 * Binds a card holding a switch to a map visibility presenter. executeBindings copies isVisible
 * into the switch and, on a full rebind only, attaches the card's click listener. A click on the
 * card flips the presenter's visible state, announces property 42 and hands the new state to the
 * presenter's visibility controller. Property 42 maps to dirty bit 1, so the switch is re-checked
 * on the next binding pass. setVariable stores and observes the view model itself, with no
 * separate setter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.generated.callback.OnClickListener;

import com.veldavan.veldavan.R;

public class SwitchCardBinding extends ShowPropertiesBinding implements OnClickListener.Listener {

    /**
     * Bits follow the mapping at the end of the class; the constructor's invalidateAll replaces
     * the initial -1 with the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView cardView;

    /**
     * It is created once in the constructor with this binding and source id 1, and card clicks
     * reach this binding through _internalCallbackOnClick.
     */
    public final View.OnClickListener clickCallback;

    // runtime
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVisible = false;
        map.visibility.MapVisibilityPresenter viewModel = mViewModel;

        // Mask 0x7 covers all three bits; with no view model bound, the switch is set unchecked.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            // read viewModel.isVisible
                viewModelIsVisible = viewModel.isVisible();
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit attaches the listener, because clickCallback is final and
            // never changes after the first pass.
            this.cardView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.toggle.setChecked(viewModelIsVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        map.visibility.MapVisibilityPresenter viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // toggle the visibility and push it to the switch and the controller
            viewModel.setVisible(!viewModel.isVisible());
            // Property 42 is the id that onChangeViewModel turns into bit 1, so while this binding
            // observes the presenter, the next pass re-reads isVisible for the switch.
            viewModel.notifyPropertyChanged(42);
            viewModel.getVisibilityController().updateVisibility(viewModel.isVisible());
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
                return onChangeViewModel((map.visibility.MapVisibilityPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(map.visibility.MapVisibilityPresenter ViewModel, int fieldId) {
        // field id 0: any property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result starts false and is set true only for id 289, so every other id reports that
        // the variable was not taken.
        boolean variableSet = false;
        // 289 is the id of the bound view model variable
        if (289 == variableId) {
            map.visibility.MapVisibilityPresenter ViewModel = (map.visibility.MapVisibilityPresenter) variable;
            // Observing the presenter as local field 0 routes its changes through onFieldChange to
            // onChangeViewModel.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    public SwitchCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SwitchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch at index 1 goes to the superclass, which exposes it as toggle, used on the
        // lines below and in executeBindings.
        super(bindingComponent, root, 1, (SwitchCompat) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.toggle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callback exists before invalidateAll requests the first pass, and that pass's
        // full-rebind bit is what attaches it to the card.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isVisible()
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
