/*
 * Binds a question row's title text to a QuestionViewModel; a separator view is found by id and
 * passed to the superclass. setQuestion registers the model as local field 0 and marks it dirty,
 * and onFieldChange marks bits for field ids 0 and 266. executeBindings clears the bits and
 * rewrites the title whenever any of them is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import app.ui.question.QuestionViewModel;

public class SeparatorBinding extends QuestionBinding {

    /**
     * Maps the separator's id to slot 2, the only view located by its id.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    /**
     * Bit 1 is a model replacement or field id 0, bit 2 is field id 266, and bit 4 is set by
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.seperator, 2);
    }

    public SeparatorBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private SeparatorBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        // Slot 2 is the separator, passed to the superclass as a plain View.
        super(component, root, 1, (View) views[2]);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            QuestionViewModel model = (QuestionViewModel) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            // Other field ids on the question do not trigger a rebind.
            if (fieldId != 266) {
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
    public boolean setVariable(int variableId, Object variable) {
        if (289 == variableId) {
            QuestionViewModel model = (QuestionViewModel) variable;
            setQuestion(model);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setQuestion(QuestionViewModel model) {
        // Moves the change listener from the previous question to this one before the new question
        // is stored.
        updateRegistration(0, model);
        question = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        QuestionViewModel model = this.question;
        String title = null;
        // All three bits feed the title through mask 7. A null question leaves the title null,
        // which clears the text view.
        if ((7L & dirtyFlags) != 0L && model != null) {
            title = model.getTitle();
        }

        if ((7L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
