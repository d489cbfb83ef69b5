/*
 * Abstract binding for the view_questionnaire_error layout, with no variables and no stored views;
 * the static inflate builds the concrete binding through the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class QuestionnaireErrorBinding extends ViewDataBinding {
  public QuestionnaireErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static QuestionnaireErrorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The cast requires the layout's generated binding to extend this class; otherwise it throws
    // ClassCastException.
    return (QuestionnaireErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_questionnaire_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
