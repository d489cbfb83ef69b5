/*
 * Binds a map-search boundary prompt model to a layout where only messageText is driven by data,
 * showing the model's prompt text. setViewModel, or setVariable with id 289, stores the model,
 * observes it in slot 0, sets dirty bit 0x1 and requests a rebind. onFieldChange turns change
 * notifications from that model into bits 0x1 or 0x2. executeBindings later takes and clears all
 * bits under the object lock and writes the text when any bit in mask 0x7 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mapsearch.boundary.MapSearchBoundaryViewModel;
import com.veldavan.veldavan.R;

public class AlertMessageBindingImpl extends MapSearchBoundaryPromptBinding {

    /**
     * Views found by id are placed at these indexes of the array that mapBindings returns; the
     * root at slot 0 and the message text at slot 1 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.messageContainer, 2);
        sViewsWithIds.put(R.id.buttonContainer, 3);
        sViewsWithIds.put(R.id.redoButton, 4);
        sViewsWithIds.put(R.id.goBackButton, 5);
    }
    /**
     * The constructor's invalidateAll replaces this starting value with 0x4 before any binding
     * pass runs.
     */
    public long mDirtyFlags = -1L;


    public final FrameLayout rootLayout;

    public AlertMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of slots: the root, the message text and the four views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AlertMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                1
                , (LinearLayout) bindings[3], (FrameLayout) bindings[5], (ConstraintLayout) bindings[2],
                (TextView) bindings[1], (FrameLayout) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);

        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // found from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced; 0x4 alone is enough
                // because executeBindings tests the whole 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        switch(variableId) {
            // Only id 289 is accepted, and any other id returns false. A value of another type
            // makes the cast throw ClassCastException.
            case 289 :
                setViewModel(
                                (MapSearchBoundaryViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(
                final MapSearchBoundaryViewModel variable) {
            // Replaces whatever was observed in slot 0, so change callbacks from the new model
            // reach onFieldChange with localFieldId 0.
            updateRegistration(0, variable);
                    this.viewModel = variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(289);
                                     super.requestRebind();
            }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MapSearchBoundaryViewModel changedPrompt = (MapSearchBoundaryViewModel) object;
        // fieldId 0 means the whole object changed and sets 0x1, field 72 sets 0x2, and any other
        // field returns false so that no rebind is scheduled. Example: a change on field 72 leaves
        // 0x2, which still falls inside the 0x7 mask.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else {
            if (fieldId != 72) {
                return false;
            }
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
        }
        return true;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                        java.lang.String promptPromptText = null;
                    MapSearchBoundaryViewModel prompt = this.viewModel;

                    // With a null model, promptPromptText stays null, and that null is what gets
                    // passed to setText.
                    final boolean promptNonNull = ((dirtyFlags & 0x7L) != 0) & (prompt) != (null);
                    if (promptNonNull) {
                                                                                promptPromptText = prompt.getPromptText();
                    }
                    if ((dirtyFlags & 0x7L) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(
                            this.messageText, 
                            promptPromptText);
                    }
    }
}
