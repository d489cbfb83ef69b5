/*
 * Abstract binding for the questionnaire finish layout R.layout.view_questionnaire_finish, holding
 * a single Button. It keeps a FinishViewModel in model, which subclasses set through setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.picker.footer.FinishViewModel;

import com.veldavan.veldavan.R;

public abstract class QuestionnaireFinishBinding extends ViewDataBinding {

    public QuestionnaireFinishBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public final android.widget.Button button;

    public abstract void setModel(FinishViewModel model);

    /**
     * This field is public and non-final with no initializer, so it reads null until assigned.
     */
    public FinishViewModel model;

    /**
     * With attachToParent true, the inflated root is added to parent; with false, parent only
     * supplies layout parameters.
     */
    public static QuestionnaireFinishBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (QuestionnaireFinishBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_questionnaire_finish, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
