/*
 * Binds a layout holding a root frame and an address search view, but it has no variables and no
 * observed fields, so its binding lifecycle is only flag bookkeeping. The constructor maps the two
 * views, tags the root with this binding and calls invalidateAll. That sets dirtyFlags to 1, so
 * hasPendingBindings stays true until executeBindings clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.homeOwner.onboarding.onboardingAddressSearch.OnboardingAddressSearchView;

public class AddressSearchBinding2 extends OnboardingAddressSearchDialogBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout rootFrame;
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.addressSearchView, 1);
    }

    public AddressSearchBinding2(DataBindingComponent root, View views) {
        // mapBindings fills a two-slot array. Slot 0 is the root frame, and viewIdMap places
        // addressSearchView in slot 1.
        this(root, views, mapBindings(root, views, 2, null, viewIdMap));
    }

    private AddressSearchBinding2(DataBindingComponent root, View views, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed; the search view from slot
        // 1 goes to the superclass.
        super(root, views, 0, (OnboardingAddressSearchView) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        views.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for every variable id without storing anything, so callers see any variable
        // as accepted.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
