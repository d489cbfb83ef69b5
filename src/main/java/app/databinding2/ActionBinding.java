/*
 * Binds a two-view sign-up layout whose only dynamic behaviour is click handling. The constructor
 * wires two OnClickListener instances that call back into _internalCallbackOnClick with source ids
 * 1 and 2, and executeBindings attaches them to descriptionView and titleView. setData registers
 * the item for change events and schedules a rebind, while a click reads the current data field at
 * the moment it happens. All pending work is tracked in mDirtyFlags, guarded by
 * synchronized(this).
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.ui.signup.SignUpItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionBinding extends SettingsSignUpBinding
     implements OnClickListener.Listener {

    // views
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;

    public ActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        // Storing the binding under the dataBinding tag on the root lets the data binding library
        // return this same instance for the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 2 is routed to the log-in action and id 1 to sign-up in
        // _internalCallbackOnClick, so these ids must match the switch cases there.
        this.mCallback4 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with only the invalidate-all bit 0x2
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
                return onChangeData((SignUpItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the data bit; other ids return false because nothing in executeBindings
     * reads individual properties of the item.
     */
    private boolean onChangeData(SignUpItem Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setData((SignUpItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(SignUpItem Data) {
        // Moves change-listener slot 0 from the previous item to this one, so events from the new
        // item reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The item is read when the click happens, so a later setData changes what a click
                // does even before any rebind; with no item or no callback the click does nothing.
                SignUpItem Data = data;
                if (Data != null)
                {
                    Function0<Unit> onSignUp = Data.getOnSignUp();
                    if (onSignUp != null)
                    {
                        onSignUp.invoke();
                    }
                }
                break;
            }
            case 2: {
                SignUpItem Data = data;
                if (Data != null)
                {
                    Function0<Unit> onLogIn = Data.getOnLogIn();
                    if (onLogIn != null)
                    {
                        onLogIn.invoke();
                    }
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; setting the data alone (bit 0x1)
        // just clears the flags, since the listeners never change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleView.setOnClickListener(mCallback4);
            this.descriptionView.setOnClickListener(mCallback3);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
