package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.picker.QuestionnaireViewModel;

import com.veldavan.veldavan.R;

public abstract class HomeOwnerQuestionnaireBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public QuestionnaireViewModel mQuestionnaire;

    public HomeOwnerQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static HomeOwnerQuestionnaireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeOwnerQuestionnaireBinding) z(inflater, R.layout.fragment_home_owner_questionnaire, root, attachToRoot, r0.k.f.b);
    }

    public abstract void setQuestionnaire(QuestionnaireViewModel questionnaire);
}
