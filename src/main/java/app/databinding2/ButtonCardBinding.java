/*
 * Binds a dialog-style card to a DialogViewModel. The model is stored and observed through local
 * field slot 0, and each observed property change sets its own bit in dirtyFlags. executeBindings
 * then reads only the getters whose bits are set and pushes text, visibility and the list adapter
 * into the views. Bit 0x1 (the whole model replaced) and bit 0x1000 (everything invalidated)
 * appear in every mask, so either one refreshes all views. Callers set the model with setAgentInfo
 * or setVariable, and the actual view update happens when the data binding framework runs
 * executeBindings after requestRebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import c.a.a.c.dialog.DialogViewModel;
import com.veldavan.veldavan.R;

public class ButtonCardBinding extends DialogViewBinding {

    /**
     * Maps the layout ids of views that carry no binding tag to their slot in the bindings array;
     * buttonLayout lands in slot 7, which the constructor casts to LinearLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.buttonLayout, 7);
    }

    public final CardView cardView;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x1000.
     */
    public long dirtyFlags = -1;

    public ButtonCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Collects 8 views, slots 0 to 7, under rootView from their binding tags, and uses
        // VIEW_IDS for slot 7, then hands the array to the private constructor.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, VIEW_IDS));
    }

    private ButtonCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The superclass receives the child views in its own parameter order, while slot 0, the
        // root CardView, is kept in this class.
        super(bindingComponent, rootView, 1, (LinearLayout) bindings[7], (TextView) bindings[6],
              (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (Button) bindings[4],
              (TextView) bindings[1]);
        // Each tagged view's tag is cleared once the view has been located, so the lookup tags do
        // not stay on the views.
        this.titleText.setTag(null);
        this.itemsRecycler.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelText.setTag(null);

        // Stores this binding on the root view under the library's dataBinding key so it can be
        // retrieved from the view later.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full bind; without it the views would stay empty until the model
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1000 alone is enough: every mask in
            // executeBindings includes it.
            this.dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAgentInfo((DialogViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id of the model into one dirty bit and returns true so a rebind is
     * scheduled; unknown ids return false. For example, id 268 sets 0x4, which only the 0x1005
     * mask contains, so only the cancelText visibility is recomputed.
     */
    private boolean onChangeAgentInfo(DialogViewModel DialogViewModel, int fieldId) {
        // Id 0 means the whole object changed, so it sets 0x1, which every mask shares.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 268) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 197) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 174) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 175) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        DialogViewModel dialogViewModel = null;
        boolean set = false;

        if (289 == variableId) {
            set = true;
            dialogViewModel = (DialogViewModel) variable;
        }

        if (set) {
            setAgentInfo(dialogViewModel);
        }

        return set;
    }

    @Override
    public void setAgentInfo(DialogViewModel DialogViewModel) {
        // Moves the slot 0 observer from any previous model to this one, so onFieldChange only
        // hears changes on the current model.
        updateRegistration(0, DialogViewModel);
        this.agentInfo = DialogViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new model refreshes every view on the next bind.
            this.dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that property 289 changed, then asks for a
        // rebind.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DialogViewModel AgentVM = this.agentInfo;

        // These defaults are what a null model produces: visibility 0 (View.VISIBLE) and null
        // text, so the views stay visible and show nothing.
        int textVisibility = 0;
        String textText = null;
        int titleVisibility = 0;
        String titleText = null;
        int firstLabelVisibility = 0;
        int cancelLabelVisibility = 0;
        String cancelLabelText = null;
        String firstLabelText = null;
        int secondLabelVisibility = 0;
        ItemAdapter adapter = null;
        String secondLabelText = null;
        String titleText1 = null;

        // 0x1fff covers all thirteen bits, so this test is false only when nothing is dirty.
        if ((0x1fffL & flags) != 0) {

            if ((flags & 0x1009L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.adapter
                    adapter = AgentVM.getAdapter();
                }
            }
            if ((flags & 0x1081L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.firstLabel
                    firstLabelText = AgentVM.getFirstLabel();
                }


                // Visibility 8 is View.GONE; a missing first label hides the confirm button only
                // when a model exists.
                if (AgentVM != null && firstLabelText == null) {
                    firstLabelVisibility = 8;
                }
            }
            if ((flags & 0x1041L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.firstLabel
                    firstLabelText = AgentVM.getFirstLabel();
                }
            }
            if ((flags & 0x1201L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.secondLabel
                    secondLabelText = AgentVM.getSecondLabel();
                }


                if (AgentVM != null && secondLabelText == null) {
                    secondLabelVisibility = 8;
                }
            }
            if ((flags & 0x1801L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.cancelLabel
                    cancelLabelText = AgentVM.getCancelLabel();
                }


                if (AgentVM != null && cancelLabelText == null) {
                    cancelLabelVisibility = 8;
                }
            }
            if ((flags & 0x1021L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.subtitle
                    textText = AgentVM.getSubtitle();
                }


                if (AgentVM != null && textText == null) {
                    textVisibility = 8;
                }
            }
            if ((flags & 0x1003L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.title
                    titleText = AgentVM.getTitle();
                }
            }
            if ((flags & 0x1005L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.title
                    titleText1 = AgentVM.getTitle();
                }


                if (AgentVM != null && titleText1 == null) {
                    titleVisibility = 8;
                }
            }
            if ((flags & 0x1401L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.cancelLabel
                    cancelLabelText = AgentVM.getCancelLabel();
                }
            }
            if ((flags & 0x1011L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.subtitle
                    textText = AgentVM.getSubtitle();
                }
            }
            if ((flags & 0x1101L) != 0) {

                if (AgentVM != null) {
                    // read agentInfo.secondLabel
                    secondLabelText = AgentVM.getSecondLabel();
                }
            }

            // titleText shows the model's cancel label and cancelText shows the model's title.
            // Each view's text and visibility are guarded by separate masks, so changing one of
            // them does not re-run the other.
            if ((flags & 0x1401L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText,
                            cancelLabelText);
            }
            if ((flags & 0x1801L) != 0) {

                this.titleText.setVisibility(cancelLabelVisibility);
            }
            if ((flags & 0x1009L) != 0) {

                // The adapter is replaced on a 0x8 change or when the model is replaced; a null
                // model sets a null adapter.
                this.itemsRecycler.setAdapter(adapter);
            }
            if ((flags & 0x1011L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText,
                            textText);
            }
            if ((flags & 0x1021L) != 0) {

                this.subtitleText.setVisibility(textVisibility);
            }
            if ((flags & 0x1101L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText,
                            secondLabelText);
            }
            if ((flags & 0x1201L) != 0) {

                this.messageText.setVisibility(secondLabelVisibility);
            }
            if ((flags & 0x1041L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton,
                            firstLabelText);
            }
            if ((flags & 0x1081L) != 0) {

                this.confirmButton.setVisibility(firstLabelVisibility);
            }
            if ((flags & 0x1003L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText,
                            titleText);
            }
            if ((flags & 0x1005L) != 0) {

                this.cancelText.setVisibility(titleVisibility);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 start value, means a bind is still outstanding.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
