/*
 * Binds the environment settings screen with no data flowing into its views. The static id table
 * tells mapBindings where the radio group, its four radio buttons and the two switches sit in the
 * view tree, and the private constructor hands them to the base class. No fields are observed and
 * no variable is kept, so the dirty flag only records that a rebind was asked for, and
 * executeBindings just clears it without touching a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public class EnvironmentSettingsBindingImpl extends EnvironmentBindingBase {

    /**
     * Maps each view id to its slot for mapBindings; slot 0 is kept for the root, so the ids take
     * 1 to 7 and mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A non-zero value means a rebind is pending; the starting -1 is replaced by 1 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;

    static {
        sViewsWithIds.put(R.id.environmentGroup, 1);
        sViewsWithIds.put(R.id.prod, 2);
        sViewsWithIds.put(R.id.stage, 3);
        sViewsWithIds.put(R.id.qa, 4);
        sViewsWithIds.put(R.id.dev, 5);
        sViewsWithIds.put(R.id.testProperties, 6);
        sViewsWithIds.put(R.id.analytics, 7);
    }

    public EnvironmentSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private EnvironmentSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not the table's order: slot
        // 7 goes first and slot 1 third. Any change to the table must keep this argument list in
        // step.
        super(bindingComponent, view, 0, (SwitchCompat) bindings[7], (RadioButton) bindings[5], (RadioGroup) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[3], (SwitchCompat) bindings[6]);
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's tag once mapBindings has used the tags to locate the views.
        this.scrollView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so no value set here reaches a view.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
