/*
 * Binds the questionnaire screen so that the loader view shows only while the view model reports
 * an initial load. setQuestionnaire registers the model as observed field 0, stores it, marks bit
 * 0x1 dirty and schedules a rebind. Later property changes on the model arrive through
 * onFieldChange, which sets bit 0x1 or 0x2. executeBindings snapshots and clears the flags under
 * the lock, reads getInitialLoad and sets the loader's visibility. Every write to dirtyFlags
 * happens inside a synchronized block, while the view work happens outside it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.adapter.loader.LoaderView;

public class HomeOwnerQuestionnaireBindingImpl extends HomeOwnerQuestionnaireBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler view is id-mapped, to slot 2. The root at slot 0 and the loader at
        // slot 1 are located by mapBindings through tags in the layout, not through this map.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final RelativeLayout rootLayout;
    public final LoaderView loaderView;
    /**
     * Bit 0x1 means the questionnaire reference or the whole object changed, 0x2 means its loader
     * property changed, and 0x4 means everything was invalidated. The value -1 keeps all bits set
     * until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public HomeOwnerQuestionnaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeOwnerQuestionnaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that updateRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderView = (LoaderView) bindings[1];
        this.loaderView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any earlier bits are dropped. 0x4 alone is
            // enough because executeBindings tests against the mask 0x7.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the questionnaire, is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeQuestionnaire((HomeOwnerQuestionnaireViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestionnaire(HomeOwnerQuestionnaireViewModel questionnaire, int fieldId) {
        // 0 marks a change of the whole object, 156 the property that drives the loader
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 289 is the id of the questionnaire variable
        if (289 == variableId) {
            setQuestionnaire((HomeOwnerQuestionnaireViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionnaire(HomeOwnerQuestionnaireViewModel questionnaire) {
        // Registering before storing moves the listener from the old model to the new one, so
        // notifications from a replaced model no longer reach onFieldChange. Passing null just
        // removes the registration.
        updateRegistration(0, questionnaire);
        this.mQuestionnaire = questionnaire;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during the
        // view update sets a fresh bit and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeOwnerQuestionnaireViewModel questionnaire = mQuestionnaire;
        int androidxDatabindingViewDataBindingSafeUnboxQuestionnaireInitialLoadViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            boolean questionnaireInitialLoad = false;
            // A null model counts as not loading, so the loader ends up GONE.
            if (questionnaire != null) {
                questionnaireInitialLoad = questionnaire.getInitialLoad();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (questionnaireInitialLoad) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: getInitialLoad returning true gives VISIBLE, while false or a null model
            // gives GONE.
            androidxDatabindingViewDataBindingSafeUnboxQuestionnaireInitialLoadViewVISIBLEViewGONE = (questionnaireInitialLoad) ? View.VISIBLE : View.GONE;
        }

        // Any of the three bits leads here. With none set, the loader's visibility is left
        // untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loaderView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxQuestionnaireInitialLoadViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the constructor's invalidateAll or any setter or field change until the next
        // executeBindings clears the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
