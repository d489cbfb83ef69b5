/*
 * Binding for a card layout with an image, image text and detail text under a FrameLayout root. It
 * accepts a ReduceInterestViewModel under id 289 without keeping it. onFieldChange sets bit 0x1
 * only for a whole-object change in slot 0. executeBindings writes nothing to the views and just
 * clears the bits, so hasPendingBindings turns false after each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.homeowner.reduceinterest.ReduceInterestViewModel;
import com.veldavan.veldavan.R;

public class PropertyImageCardBindingImpl extends ReduceInterestCardBinding {

    /**
     * All four non-root views are found by id; their indexes decide which cast the private
     * constructor applies, for example slot 4 (detailText) is the first view handed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fakeTransitionCard, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.imageText, 3);
        sViewsWithIds.put(R.id.detailText, 4);
    }
    public long mDirtyFlags = -1L;


    public final FrameLayout rootLayout;

    public PropertyImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PropertyImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                1
                , (TextView) bindings[4], (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit, one above the single field bit 0x1.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        switch(variableId) {
            case 289 :
                // A value of another type throws ClassCastException; other ids return false.
                ReduceInterestViewModel imageCard = (ReduceInterestViewModel) variable;
                return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ReduceInterestViewModel changedImageCard = (ReduceInterestViewModel) object;
        // Only fieldId 0 marks the binding dirty; a change to any single field returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings(){
        // Clearing the bits is this pass's only effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
