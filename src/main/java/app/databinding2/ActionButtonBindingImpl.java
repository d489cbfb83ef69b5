/*
 * Binds a FinishViewModel to one button inside a root FrameLayout. The button's enabled state and
 * alpha follow isReady, and its text follows getButtonText. setModel and model change
 * notifications OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks they hit. Flag reads and writes in
 * these methods sit inside synchronized(this), so a bit set on another thread is not lost between
 * snapshot and clear.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.address.picker.footer.FinishViewModel;

public class ActionButtonBindingImpl extends QuestionnaireFinishBinding  {

    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;

    public ActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for 2 slots: slot 0 is the root frame and slot 1 the button, both cast
        // by the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private ActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 1
                , (Button) objects[1]
        );
        this.button.setTag(null);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both masks that executeBindings uses: 0xd for the text, and 0xb for
            // enabled state and alpha. One pass therefore refreshes everything.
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
        switch (localFieldId) {
            case 0:
                return onChangeModel((FinishViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(FinishViewModel Model, int fieldId) {

        // fieldId 0 sets 0x1, the same bit setModel uses, so both masks match. 29 sets 0x2, which
        // only mask 0xb holds. 31 sets 0x4, which only mask 0xd holds. Any other id returns false
        // and sets nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setModel((FinishViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable FinishViewModel model) {
        // Moves change listening from any previous model to this one under local field 0, so this
        // model's notifications reach onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a bit set during this pass waits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FinishViewModel Model = this.model;
        // With a null model these defaults remain, so the button ends up disabled, at alpha 0.5
        // and with null text.
        boolean ModelIsReady = false;
        float buttonAlpha = 0f;
        String ModelButtonText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: flags 0x4 from fieldId 31 give 0x4 & 0xd = 0x4, so the text is re-read.
            // They also give 0x4 & 0xb = 0, so enabled state and alpha stay as they were.
            if ((dirtyFlags & 0xdL) != 0) {
                if(Model != null) {
                    // read Model.buttonText
                    ModelButtonText = Model.getButtonText();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if(Model != null) {
                        // read Model.isReady
                        ModelIsReady = Model.isReady();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(ModelIsReady) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // the button is dimmed until the model is ready
                buttonAlpha = ModelIsReady ? 1.0F : 0.5F;
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            this.button.setEnabled(ModelIsReady);
            // View.setAlpha exists only from API level 11, so older platforms skip the alpha
            // change.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.button.setAlpha(buttonAlpha);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, ModelButtonText);
        }
    }
}
