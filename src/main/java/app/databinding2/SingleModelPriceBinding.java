/*
 * Concrete binding that shows a SettingsInfoViewModel's header in primaryText and its info in
 * secondaryText. setViewModel registers the model for change callbacks and marks it dirty, and
 * onFieldChange turns each reported property change into a dirty bit. executeBindings reads and
 * clears those bits under the lock and rewrites only the text views whose bits are set. The
 * constructor ends with invalidateAll, which forces one full pass so both texts are filled even if
 * no change is ever reported.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings.info.SettingsInfoViewModel;

@SuppressLint("RestrictedApi")
public class SingleModelPriceBinding extends SettingsInfoItemViewBinding  {

    /**
     * Collects the three tagged views of the root into an array first, because the private
     * constructor needs them to fill its final fields.
     */
    public SingleModelPriceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private SingleModelPriceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reserves one observable slot, index 0, which setViewModel registers the model into.
        super(bindingComponent, view, 1);
        this.containerLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that located each view, leaving the tag slot free for other code.
        this.containerLayout.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        // Storing this binding on the root view lets the data binding library return this instance
        // when asked for the view's binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the invalidate-all bit so the first pass fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
                    // Replaces rather than ORs the flags. 0x8 is the invalidate-all bit, and both
                    // the 0xb and 0xd masks contain it, so the next pass rewrites both text views.
                    this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // Slot 0 is the only registered observable. A true result tells the base class to schedule
        // a rebind; false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A header change reported as field 103 sets 0x2. On the next pass 0x2 & 0xb is nonzero and
     * 0x2 & 0xd is zero, so only primaryText is rewritten. Field 0 sets the model bit, which both
     * masks include, and any other field returns false without marking anything.
     */
    private boolean onChangeViewModel(SettingsInfoViewModel settingsInfoViewModel, int fieldId)  {
        // 0: all properties, 103: header, 126: info
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 289 is accepted and handed to setViewModel; a value of another type throws
        // ClassCastException at the cast. Any other id returns false with no change.
        boolean variableSet = true;
            if (289 == variableId) {
                        setViewModel((SettingsInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

        @Override
        public void setViewModel(SettingsInfoViewModel ViewModel)  {
            // Re-registers slot 0 so that later change callbacks come from this model rather than
            // the previous one.
            updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
                    this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own property 289 before scheduling the rebind.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        // Flags are copied and zeroed inside the lock, so a change reported while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelPrice = null;
        String viewModelPriceHint = null;
        SettingsInfoViewModel viewModel = this.viewModel;


        // 0xf covers all four flags, so the model is read only when some bit is set.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd combines the model, info and invalidate-all bits, so a new model or an info
                // change re-reads info, while a header-only change skips it.
                if (((dirtyFlags & 0xdL) != 0)) {

                        // With a null model viewModelPriceHint stays null, so the secondary text
                        // ends up empty.
                        if (viewModel != null) {
                            // read viewModel.info
                            viewModelPriceHint = viewModel.getInfo();
                        }
                }
                // 0xb combines the model, header and invalidate-all bits, the header counterpart
                // of the info mask.
                if (((dirtyFlags & 0xbL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.header
                            viewModelPrice = viewModel.getHeader();
                        }
                }
        }
        // The write uses the same mask as the read, so a view is touched only when its value was
        // read in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, viewModelPrice);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, viewModelPriceHint);
        }
        }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.header
        flag 2 (0x4L): viewModel.info
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * Any set bit counts as pending, including the all-ones value the field starts with.
     */
    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
