/*
 * Abstract binding for the homeowner questionnaire screen. It keeps the screen's RecyclerView as a
 * final field and holds the questionnaire view model, which the concrete binding assigns and
 * observes. inflate builds fragment_home_owner_questionnaire with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel;

import com.veldavan.veldavan.R;

public abstract class HomeOwnerQuestionnaireBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public HomeOwnerQuestionnaireViewModel mQuestionnaire;

    public HomeOwnerQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static HomeOwnerQuestionnaireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeOwnerQuestionnaireBinding) inflateInternal(inflater, R.layout.fragment_home_owner_questionnaire, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public HomeOwnerQuestionnaireViewModel getQuestionnaire() {
        // Returns the model last passed to the setter, or null if none has been set yet.
        return mQuestionnaire;
    }

    public abstract void setQuestionnaire(HomeOwnerQuestionnaireViewModel questionnaire);
}
