/*
 * Binds a homeowner-upsell card whose layout exposes the claimHome button but reads no data from
 * the model, so executeBindings only clears the dirty flags. setVariable accepts variable id 289
 * and checks the value's type without storing or registering it. onFieldChange can still mark bit
 * 0x1 for local field 0, and invalidateAll sets bit 0x2. hasPendingBindings reports either bit
 * until the next executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import app.property.upsell.UpsellViewModel;

public class ClaimHomeCardBinding extends HomeownerUpsellBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final CardView mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The claim button is found by id into slot 1 of the two-slot array; slot 0 is the
        // CardView root.
        viewIdMap.put(R.id.claimHome, 1);
    }

    public ClaimHomeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ClaimHomeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[1]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flags a pending rebind; no view changes follow, because executeBindings writes
            // nothing.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id; a value of the wrong type for id 289 throws
        // ClassCastException at the cast.
        if (289 != variableId) {
            variableSet = false;
        } else {
            // the layout reads nothing from the model; only its type is checked
            UpsellViewModel model = (UpsellViewModel) variable;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeModel((UpsellViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UpsellViewModel Model, int fieldId) {
        // Field 0 is the only event that marks the binding dirty; every other field id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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

}
