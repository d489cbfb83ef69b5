package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.typicalhomedialog.TypicalHomeDialogViewModel;

public class ConstrainedTextBinding extends TypicalHomeDialogBinding {

    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public long mDirtyFlags = -1L;

    public ConstrainedTextBinding(r0.k.e component, View root) {
        this(component, root, ViewDataBinding.D(component, root, 2, null, null));
    }

    private ConstrainedTextBinding(r0.k.e component, View root, Object[] views) {
        super(component, root, 1);
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        root.setTag(r0.k.l.a.dataBinding, this);
        this.A();
    }

    @Override
    public void A() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.H();
    }

    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            TypicalHomeDialogViewModel model = (TypicalHomeDialogViewModel) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            if (fieldId != 259) {
                return false;
            }

            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean J(int variableId, Object variable) {
        if (289 == variableId) {
            TypicalHomeDialogViewModel model = (TypicalHomeDialogViewModel) variable;
            setItem(model);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(TypicalHomeDialogViewModel model) {
        K(0, model);
        item = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.p(289);
        super.H();
    }

    @Override
    public void s() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = null;
        TypicalHomeDialogViewModel model = this.item;
        if ((7L & dirtyFlags) != 0L && model != null) {
            text = model.text;
        }

        if ((7L & dirtyFlags) != 0L) {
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
