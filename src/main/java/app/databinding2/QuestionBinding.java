/*
 * Binding base for a question view that carries a nullable QuestionViewModel. Subclasses implement
 * setQuestion, and inflate builds view_question with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.question.QuestionViewModel;

import com.veldavan.veldavan.R;

public abstract class QuestionBinding extends ViewDataBinding{
    /**
     * Null until set; this class never reads it.
     */
    @Nullable
    public QuestionViewModel question;
    public QuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, View
            view2) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static QuestionBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_question, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * Implemented by the concrete binding for view_question.
     */
    public abstract void setQuestion(@Nullable QuestionViewModel question);

}
