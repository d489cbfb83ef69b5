/*
 * Abstract binding base for the questionnaire header layout. inflate builds a concrete binding
 * with the default component, and the constructor keeps the title text. Subclasses implement
 * setViewModel for a HeaderViewModel, which is read back through getViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.picker.add.HeaderViewModel;

import com.veldavan.veldavan.R;

public abstract class QuestionnaireHeaderBinding extends ViewDataBinding {
  public static QuestionnaireHeaderBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_questionnaire_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public final TextView titleText;

  public HeaderViewModel mViewModel;

  public HeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * localFieldCount goes to the superclass to size its tracking of observed fields.
   */
  public QuestionnaireHeaderBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final TextView titleText, final View divider) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(final HeaderViewModel headerViewModel);
}
