package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import app.ui.toggle2.ToggleItem;

public class ToggleSwitchBinding extends SettingsToggleItemBinding implements ClickListener.ClickHandler {

    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mcallback1;

    public ToggleSwitchBinding(r0.k.e component, View root) {
        this(component, root, ViewDataBinding.D(component, root, 3, null, null));
    }

    private ToggleSwitchBinding(r0.k.e component, View root, Object[] views) {
        super(component, root, 1, (SwitchCompat) views[2]);
        this.toggleSwitch.setTag(null);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        root.setTag(r0.k.l.a.dataBinding, this);
        this.mcallback1 = new ClickListener(this, 1);
        this.A();
    }

    @Override
    public void A() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.H();
    }

    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            ToggleItem model = (ToggleItem) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            if (fieldId == 259) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            }

            if (fieldId == 42) {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean J(int variableId, Object variable) {
        if (289 == variableId) {
            ToggleItem model = (ToggleItem) variable;
            setItem(model);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(ToggleItem model) {
        K(0, model);
        item = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.p(289);
        super.H();
    }

    // Flips the item's checked state and reports the new value
    @Override
    public final void handleClick(int sourceId, View view) {
        ToggleItem toggle = this.item;
        boolean hasItem;
        if (toggle != null) {
            hasItem = true;
        } else {
            hasItem = false;
        }

        if (hasItem) {
            boolean checked = toggle.checked;
            boolean newChecked;
            if (!checked) {
                newChecked = true;
            } else {
                newChecked = false;
            }

            toggle.checked = newChecked;
            toggle.p(42);
            toggle.onToggle.invoke(toggle.checked);
        }

    }

    @Override
    public void s() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = null;
        boolean checked = false;
        ToggleItem model = this.item;
        if ((15L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 11L) != 0L && model != null) {
                text = model.text;
            }

            if ((dirtyFlags & 13L) != 0L && model != null) {
                checked = model.checked;
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.toggleSwitch.setChecked(checked);
        }

        if ((dirtyFlags & 8L) != 0L) {
            this.mboundView0.setOnClickListener(this.mcallback1);
        }

        if ((dirtyFlags & 11L) != 0L) {
            q0.a.a.a.a.Y(this.mboundView1, text);
        }

    }

    @Override
    public boolean y() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
