package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.number.NumberTextItem;

public class ScoreTextBinding extends NumberBinding {

    public long dirtyFlags = -1L;
    public ScoreTextBinding(r0.k.e bindingComponent, View root) {
        super(bindingComponent, root, 1,
                (TextView) ViewDataBinding.D(bindingComponent, root, 1, null, null)[0]);
        this.text.setTag(null);
        root.setTag(r0.k.l.a.dataBinding, this);
        A();
    }

    @Override
    public void A() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        H();
    }
    @Override
    public boolean y() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean J(int variableId, Object variable)  {
        boolean variableSet = false;
        if (289 == variableId) {
            NumberTextItem modelValue = (NumberTextItem) variable;
            K(0, modelValue);
            this.model = modelValue;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            p(289);
            super.H();
            variableSet = true;
        }
        return variableSet;
    }


    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        NumberTextItem modelVar = (NumberTextItem) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void s() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NumberTextItem modelVar = model;
        String stringValueOfModelValue = null;
        if ((dirtyFlags & 0x7L) != 0) {


                if(modelVar != null) {
                    stringValueOfModelValue = String.valueOf(modelVar.value);
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            q0.a.a.a.a.Y(this.text, stringValueOfModelValue);
        }
    }
}
