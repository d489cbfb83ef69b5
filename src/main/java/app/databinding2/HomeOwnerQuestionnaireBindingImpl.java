package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.address.picker.QuestionnaireViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.adapter.loader.LoaderView;

public class HomeOwnerQuestionnaireBindingImpl extends HomeOwnerQuestionnaireBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final RelativeLayout rootLayout;
    public final LoaderView loaderView;
    public long dirtyFlags = -1L;

    public HomeOwnerQuestionnaireBindingImpl(r0.k.e bindingComponent, View root) {
        this(bindingComponent, root, D(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeOwnerQuestionnaireBindingImpl(r0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderView = (LoaderView) bindings[1];
        this.loaderView.setTag(null);
        root.setTag(r0.k.l.a.dataBinding, this);
        A();
    }

    @Override
    public void A() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        H();
    }

    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuestionnaire((QuestionnaireViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestionnaire(QuestionnaireViewModel questionnaire, int fieldId) {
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
    public boolean J(int variableId, Object variable) {
        boolean variableSet = true;
        // 289 is the id of the questionnaire variable
        if (289 == variableId) {
            setQuestionnaire((QuestionnaireViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionnaire(QuestionnaireViewModel questionnaire) {
        K(0, questionnaire);
        this.mQuestionnaire = questionnaire;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        p(289);
        super.H();
    }

    @Override
    public void s() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionnaireViewModel questionnaire = mQuestionnaire;
        int androidxDatabindingViewDataBindingSafeUnboxQuestionnaireInitialLoadViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            boolean questionnaireInitialLoad = false;
            if (questionnaire != null) {
                questionnaireInitialLoad = questionnaire.initialLoad;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (questionnaireInitialLoad) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxQuestionnaireInitialLoadViewVISIBLEViewGONE = (questionnaireInitialLoad) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.loaderView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxQuestionnaireInitialLoadViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
