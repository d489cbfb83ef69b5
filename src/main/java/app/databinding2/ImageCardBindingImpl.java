/*
 * Concrete CyriLixBinding that maps a FrameLayout root, a CardView, an ImageView and two text
 * views out of its layout and hands them to the base class. Its dirty flags take 0x2 on
 * invalidateAll and 0x1 when the observed slot-0 object reports a full change. executeBindings
 * only clears those flags and writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.cyrilix.CyriLixItem;

import com.veldavan.veldavan.R;

public class ImageCardBindingImpl extends CyriLixBinding  {

    /**
     * Slots 1 to 4 are looked up by view id: fakeTransitionCard, image, imageText and detailText.
     * Slot 0 is the root layout.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        idToIndex.put(R.id.fakeTransitionCard, 1);
        idToIndex.put((int) R.id.image, 2);
        idToIndex.put((int) R.id.imageText, 3);
        idToIndex.put((int) R.id.detailText, 4);
    }

    public ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToIndex));
    }

    private ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters take slot 4 (detailText) first, then the card, the image and
        // imageText. The order here must follow the base constructor, not the slot numbers.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        ((FrameLayout)this.rootLayout).setTag((Object)null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) find it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 289 is the id of the bound model variable
        if (289 == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes, and id
            // 289 returns true.
            CyriLixItem viewModel = (CyriLixItem) variable;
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
            // From here on, hasPendingBindings reports true until the scheduled executeBindings
            // resets the flags to 0.
            dirtyFlags = 0x2L;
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
            // Slot 0 is the only observable slot declared by the constructor's count of 1; a
            // fieldId of 0 means every property changed.
            case 0 :
                CyriLixItem viewModel = (CyriLixItem) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
