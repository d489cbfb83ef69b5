/*
 * Abstract binding for the view_answer layout that carries an AnswerViewModel item; a concrete
 * subclass implements setItem, and the static inflate builds one through the data-binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.answer.AnswerViewModel;

import com.veldavan.veldavan.R;

public abstract class AnswerViewBinding extends ViewDataBinding {
  public AnswerViewModel item;

  public AnswerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(AnswerViewModel item);

  public static AnswerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The cast throws ClassCastException if the layout's generated binding is not an
    // AnswerViewBinding.
    return (AnswerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_answer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
