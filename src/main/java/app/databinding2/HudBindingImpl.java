/*
 * Concrete binding that shows a VersionItem's version and config in two text views, with a hudLogo
 * frame mapped as a third view. setViewModel and onFieldChange set bits in dirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under a lock and updates only the
 * text views whose bits are set. Bit 0x1 means the whole model changed, 0x2 its version, 0x4 its
 * config, and 0x8 a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.version.VersionItem;

import com.veldavan.veldavan.R;

public class HudBindingImpl extends SettingsVersionBinding  {

    /**
     * Maps view ids to slots in the array built by mapBindings; hudLogo is the only view listed
     * here, at slot 3.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        idToIndex.put(R.id.hudLogo, 3);
    }

    public HudBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds a 4-slot array of views found under root. The private constructor reads slot 0 as
        // the root LinearLayout, slots 1 and 2 as text views and slot 3 as the hudLogo frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idToIndex));
    }

    private HudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the VersionItem that setViewModel
        // registers.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[3]
                );
        ((TextView)this.versionView).setTag((Object)null);
        ((TextView)this.buildView).setTag((Object)null);
        this.rootLayout = (LinearLayout) bindings[0];
        ((LinearLayout)this.rootLayout).setTag((Object)null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) find it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full bind, so both texts are written even if no model is ever set;
        // without a model, both receive null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy = 0;
        java.lang.String debugInfo = null;
        java.lang.String buildName = null;

        synchronized (this) {
            // The bits are copied and cleared under the same lock that writers use. A change that
            // arrives during binding therefore sets fresh bits for another pass instead of being
            // wiped out.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        VersionItem ViewModel = viewModel;

        if ((dirtyFlagsCopy & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 and 0x1 combined, so the config is read after a full invalidation, a
            // new model or a config change.
            if (((dirtyFlagsCopy & 0xdL) != 0)) {

                        if (ViewModel != null) {
                            // read ViewModel.config
                            debugInfo = ViewModel.getConfig();
                        }
            }
            // 0xb is 0x8, 0x2 and 0x1 combined. For example, a field-288 change leaves only 0x2
            // set: 0x2 & 0xb is nonzero, so versionView updates, while 0x2 & 0xd is 0, so
            // buildView keeps its text.
            if (((dirtyFlagsCopy & 0xbL) != 0)) {

                        if (ViewModel != null) {
                            // read ViewModel.version
                            buildName = ViewModel.getVersion();
                        }
            }
        }
        if ((dirtyFlagsCopy & 0xbL) != 0) {
            // versionView receives the getVersion value and buildView receives the getConfig
            // value; a null model writes null to both.
            TextViewBindingAdapter.setText(this.versionView, buildName);
        }
        if ((dirtyFlagsCopy & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.buildView, debugInfo);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For any other id, it returns false so the caller learns that this binding has no such
        // variable.
        boolean variableSet = true;
        // 289 is the id of the bound model variable
        if (289 == variableId) {
            setViewModel((VersionItem) variable);
        }
        else
        {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x8 bit alone already selects both text updates
            // in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the VersionItem, is observed. A fieldId of 0 means all of its properties
        // changed and sets the whole-model bit. Returning true asks the runtime to rebind.
        switch (localFieldId) {
            case 0 :
                VersionItem ViewModel = (VersionItem) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // 288 marks the version dirty, 46 the config
                else if (fieldId == 288) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                else if (fieldId == 46) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setViewModel(VersionItem ViewModel) {
        // Moves the property-change listener from the previous model to this one; passing null
        // only removes it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 289 changed, then schedules
        // executeBindings with the 0x1 bit set, so both texts are re-read.
        notifyPropertyChanged(289);
        super.requestRebind();
    }
}
