/*
 * Binds a ToastMessage to a card whose icon, title, message text and content background follow the
 * model. setModel registers the model for change events, and onFieldChange turns each reported
 * property change into a bit in dirtyFlags. executeBindings then reads the model and updates only
 * the views whose bits are set. dirtyFlags is read and written under the instance lock, so a
 * change reported during a pass is kept for the next one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.ToastMessage;

public class CardItemBinding2 extends ToastBinding  {

    /**
     * Bits: 0x1 means a new model or a whole-model change, 0x2 to 0x10 are one per watched
     * property, and 0x20 is a full refresh. The initial -1 marks everything pending until
     * invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;

    public final CardView card;

    public final LinearLayout content;

    public final TextView titleText;

    public final TextView valueText;

    public CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's five tagged views into an array indexed by tag number,
        // and the private constructor unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is handed to the superclass constructor. Clearing each view's tag removes the
        // binding markers. Tagging root with this binding lets DataBindingUtil.getBinding find it
        // later.
        super(bindingComponent, root, 1,
                (ImageView) bindings[2]);
        this.icon.setTag(null);
        this.card =  (CardView) bindings[0];
        this.card.setTag(null);
        this.content =  (LinearLayout) bindings[1];
        this.content.setTag(null);
        this.titleText =  (TextView) bindings[3];
        this.titleText.setTag(null);
        this.valueText =  (TextView) bindings[4];
        this.valueText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 instead of OR-ing it is enough, because every mask in executeBindings
            // includes 0x20.
            dirtyFlags = 0x20L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (289 == variableId) {
            setModel((ToastMessage) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setModel(ToastMessage Model) {
        // updateRegistration moves the change listener from any previous model to this one in slot
        // 0. After that, onFieldChange hears only about the current model.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so other slots are ignored. Field id 0 sets 0x1, which every
        // section rebinds. The other ids map to one bit each: 21 to 0x2, 118 to 0x4, 103 to 0x8
        // and 24 to 0x10. Unknown ids return false and schedule no pass.
        if (localFieldId != 0) {
            return false;
        }
        ToastMessage modelVar = (ToastMessage) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToastMessage modelVar = model;
        String titleBoolJavaLangStringNullTitleModelNull = null;
        Integer iconResId = null;
        String messageValue = null;
        int titleVisibility = 0;
        int iconResIdValue = 0;
        int iconVisibility = 0;
        int style = 0;
        // Each section mask is 0x20 | 0x1 plus one property bit. For example, a change to field
        // 118 (0x4) hits only 0x25, so only the icon is recomputed, while a new model recomputes
        // all four sections.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x25L) != 0) {

                            if (modelVar != null) {
                                // read model.iconResId
                                iconResId = modelVar.getIconResId();
                            }

                            // a missing icon unboxes to 0
                            iconResIdValue = ViewDataBinding.safeUnbox(iconResId);

                    if((dirtyFlags & 0x25L) != 0) {
                        if(iconResId!=null) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                            // read model.iconResId != null ? 0 : 8
                            iconVisibility = ((iconResId) != (null)) ? 0 : 8;
                    }
                if (((dirtyFlags & 0x23L) != 0) && (modelVar != null)) {
                    // read model.style
                    style = modelVar.getStyle();
                }
                // A null title gives 8 (View.GONE), so the title takes no space. A non-null title
                // gives 0 (View.VISIBLE).
                if ((dirtyFlags & 0x29L) != 0) {

                            if (modelVar != null) {
                                // read model.title
                                titleBoolJavaLangStringNullTitleModelNull = modelVar.getTitle();
                            }
                    if((dirtyFlags & 0x29L) != 0) {
                        if((titleBoolJavaLangStringNullTitleModelNull) != (null)) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                            // read (model.title) != (null) ? 0 : 8
                            titleVisibility = ((titleBoolJavaLangStringNullTitleModelNull) != (null)) ? 0 : 8;
                    }
                if (((dirtyFlags & 0x31L) != 0) && (modelVar != null)) {
                    // read model.message
                    messageValue = modelVar.getMessage();
                }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            this.icon.setVisibility(iconVisibility);
            common.util.RxUtils.setImageResource(this.icon, iconResIdValue);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            app.core.databinding.BindingAdapters.setBackgroundResource(this.content, style);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.titleText.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleBoolJavaLangStringNullTitleModelNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, messageValue);
        }
    }
}
