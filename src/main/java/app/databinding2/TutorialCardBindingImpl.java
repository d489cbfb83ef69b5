/*
 * Concrete binding for a tutorial card. It maps the inflated card into a ten-slot array, observes
 * a TutorialViewModel, and writes the model's header, body, icon and arrow direction onto the
 * views. setData and onChangeData record changes as bits in mDirtyFlags under the instance lock,
 * and requestRebind schedules a pass. executeBindings then snapshots and clears the bits, computes
 * values, and updates only the views whose masks are hit. Every view mask includes 0x1 (a new
 * model) and 0x100 (invalidateAll), so either one refreshes every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.tutorial.TutorialViewModel;

import com.veldavan.veldavan.R;

public class TutorialCardBindingImpl extends TutorialBinding  {

    /**
     * Only the card and content views are found by id, at slots 8 and 9. Slot 0 is the root, and
     * slots 1 to 7 are left for mapBindings to fill from the layout.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tutorialCard, 8);
        viewIds.put(R.id.content, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    public TutorialCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots hold indices 0 through 9, where 9 is the highest index in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, viewIds));
    }

    private TutorialCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field is reserved for the TutorialViewModel that setData registers. Slots 9,
        // 7, 2, 6, 1 and 8 go to the superclass in its parameter order.
        super(bindingComponent, view, 1
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[8]
                );
        // Clears the layout tags that mapBindings read, on each view this binding updates.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        // The root and the icon, title and subtitle views are kept in this class, taken from slots
        // 0, 3, 4 and 5.
        this.cardLayout = (LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        setRootTag(view);

        // Leaves only the 0x100 bit set, so the first scheduled pass rewrites every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x100. Every view mask in executeBindings contains 0x100;
                // for example, 0x100 & 0x181 is nonzero, so firstImage is updated.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 289 is routed to setData, and the cast throws ClassCastException for a value of
        // another type. Other ids return false.
        if (289 == variableId) {
            setData((TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TutorialViewModel data) {
        // Registers the new model in local slot 0 and drops any listener on the previous one, so
        // the model's later field changes arrive in onFieldChange as case 0.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so replacing the model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 289 that setVariable accepts.
        notifyPropertyChanged(289);
        // Schedules a binding pass rather than binding immediately.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model registered by setData, is observed; other slots return false.
        switch (localFieldId) {
        case 0 :
            return onChangeData((TutorialViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(TutorialViewModel data, int fieldId) {
        // Each recognised field id sets one bit. For example, field id 104 sets 0x10, which only
        // the title mask 0x111 contains, so the next pass rewrites titleText alone. Field id 0
        // sets 0x1, which is in every mask, and unknown ids return false without touching the
        // flags.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 272) {
            // 0x2 is tested only by the fourthImage mask 0x103.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change arriving during this pass
            // then sets fresh bits and calls requestRebind again, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value below comes from the same model.
        TutorialViewModel data = mData;
        java.lang.String dataBodyText;
        int secondImageVisibility;
        java.lang.String dataHeaderText;
        int fourthImageVisibility;
        int firstImageVisibility;
        int thirdImageVisibility;
        int iconResId;
        int iconViewVisibility;

        // 0x1ff covers all nine defined flags. When none of them is set, nothing is computed and
        // no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // With no model, the subtitle receives null.
            dataBodyText = (dirtyFlags & 0x121L) != 0 && data != null ? data.getBodyText() : null;
            // Each arrow image is GONE only when its mask is hit, a model exists and the arrow
            // mode differs from that image's direction; otherwise it is VISIBLE. With mode LEFT,
            // secondImage is VISIBLE and the TOP-tested fourthImage is GONE. With no model, all
            // four are VISIBLE.
            secondImageVisibility = (dirtyFlags & 0x105L) != 0 && data != null
                    && data.getArrowMode() != TutorialViewModel.ArrowMode.LEFT ? View.GONE : View.VISIBLE;
            dataHeaderText = (dirtyFlags & 0x111L) != 0 && data != null ? data.getHeaderText() : null;
            fourthImageVisibility = (dirtyFlags & 0x103L) != 0 && data != null
                    && data.getArrowMode() != TutorialViewModel.ArrowMode.TOP ? View.GONE : View.VISIBLE;
            firstImageVisibility = (dirtyFlags & 0x181L) != 0 && data != null
                    && data.getArrowMode() != TutorialViewModel.ArrowMode.BOTTOM ? View.GONE : View.VISIBLE;
            thirdImageVisibility = (dirtyFlags & 0x141L) != 0 && data != null
                    && data.getArrowMode() != TutorialViewModel.ArrowMode.RIGHT ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x109L) != 0) {
                // safeUnbox turns a null id, or the null from a missing model, into 0. hasIcon is
                // then false and the icon is hidden.
                iconResId = safeUnbox(data != null ? data.getIconResId() : null);
                boolean hasIcon = iconResId > 0;
                if ((dirtyFlags & 0x109L) != 0) {
                    dirtyFlags |= hasIcon ? 0x400L : 0x200L;
                }
                // the icon is only shown for a positive resource id
                iconViewVisibility = hasIcon ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders only: the icon setters below run under the same 0x109 mask, so
                // these values are never applied.
                iconViewVisibility = 0;
                iconResId = 0;
            }
        } else {
            // Placeholders for definite assignment. Every setter below tests a mask inside 0x1ff,
            // so none of them runs on this path.
            dataBodyText = null;
            dataHeaderText = null;
            iconViewVisibility = 0;
            secondImageVisibility = 0;
            thirdImageVisibility = 0;
            iconResId = 0;
            fourthImageVisibility = 0;
            firstImageVisibility = 0;
        }

        // Each view is written only when one of its own bits is set. For example, flags of 0x40
        // match only the thirdImage mask 0x141, so thirdImage alone is updated.
        if ((dirtyFlags & 0x181L) != 0) {
            this.firstImage.setVisibility(firstImageVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.secondImage.setVisibility(secondImageVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.thirdImage.setVisibility(thirdImageVisibility);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.fourthImage.setVisibility(fourthImageVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
            // Runs even when the id is 0 and the icon is hidden, so the helper receives 0 in that
            // case.
            common.util.RxUtils.setImageResource(this.iconView, iconResId);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataHeaderText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dataBodyText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.arrowMode (top)
        flag 2 (0x4L): data.arrowMode (left)
        flag 3 (0x8L): data.getIconResId()
        flag 4 (0x10L): data.getHeaderText()
        flag 5 (0x20L): data.getBodyText()
        flag 6 (0x40L): data.arrowMode (right)
        flag 7 (0x80L): data.arrowMode (bottom)
        flag 8 (0x100L): null
    flag mapping end*/
}
