/*
 * Binds a settings-navigation row: it shows the model's text in titleText and sends clicks on the
 * root LinearLayout to the model's onSelect callback. setModel, or setVariable with id 289, stores
 * the model, registers it under local field 0 and marks bit 0x1 dirty. onFieldChange turns the
 * model's field events into dirty bits. executeBindings then reads and clears those bits under the
 * lock and writes only the views whose mask they hit. invalidateAll sets bit 0x4, and that bit
 * alone installs the click listener, so the listener is attached on the first bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veldavan.veldavan.R;
import app.settings.navigation.SettingsNavigationViewModel;

public class ArrowRowBinding extends SettingsNavigationItemBinding implements app.generated.callback.OnClickListener.Listener {

    /**
     * Maps the arrow image's view id to slot 2 of the three-slot array that mapBindings fills;
     * slots 0 and 1 hold the root layout and titleText.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback1;
    /**
     * Starts all-ones so every mask test passes until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.arrowImageView, 2);
    }

    public ArrowRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ArrowRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2],
        (TextView) bindings[1]);
        this.titleText.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created once with source id 1 and forwarded to _internalCallbackOnClick; it is attached
        // to the root only when bit 0x4 is set.
        this.mCallback1 = (new app.generated.callback.OnClickListener(this, 1));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; 0x4 lies inside the 0x7 text mask, so a full invalidation
            // rebinds the title as well as the listener.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, so the caller knows the
        // variable was not taken.
        if (289 != variableId) {
            variableSet = false;
        } else {
            this.setModel((SettingsNavigationViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setModel(SettingsNavigationViewModel Model) {
        // Re-registering slot 0 moves observation to the new model, so later changes from the old
        // model stop marking this binding dirty.
        this.updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeModel((SettingsNavigationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SettingsNavigationViewModel Model, int fieldId) {
        // Field 0 means the whole model changed and sets bit 0x1; field 259 sets bit 0x2; any
        // other field returns false and leaves nothing pending.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 259) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String modelTextMboundView1AndroidTextString = null;

        synchronized (this) {
            // Copying and clearing under the lock keeps a change flagged during the view updates
            // for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsNavigationViewModel model = this.model;

        // With a null model the string stays null, so titleText is cleared rather than keeping the
        // old title.
        if ((dirtyFlags & 0x7L) != 0 && model != null) {
            modelTextMboundView1AndroidTextString = model.getText();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTextMboundView1AndroidTextString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        SettingsNavigationViewModel model = this.model;

        // A click with no model set does nothing; sourceId is not checked because this binding
        // creates only one callback.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.getOnSelect().invoke();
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
