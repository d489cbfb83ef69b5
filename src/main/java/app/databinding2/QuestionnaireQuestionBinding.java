/*
 * Abstract binding for one questionnaire question. It exposes only the RecyclerView that lists the
 * answers and declares no variables. inflate builds view_questionnaire_question with the default
 * binding component, and with attachToRoot true the view is also added to root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public abstract class QuestionnaireQuestionBinding extends ViewDataBinding {
    public final RecyclerView answersRecycler;

    public QuestionnaireQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView answersRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answersRecycler = answersRecycler;
    }

    public static QuestionnaireQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (QuestionnaireQuestionBinding) inflateInternal(inflater, R.layout.view_questionnaire_question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
