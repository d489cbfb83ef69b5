/*
 * Declares the binding for the view_find_agent_phone_number layout, holding a PhoneNumberViewModel
 * and the BackPressAwareEditText used for the phone number. A generated subclass supplies the
 * binding logic, and inflate creates that subclass through the data binding library with the
 * default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.findagent.phone.PhoneNumberViewModel;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

public abstract class FindAgentPhoneNumberBinding extends ViewDataBinding {
  public PhoneNumberViewModel mViewModel;

  public final BackPressAwareEditText phoneNumberInput;

  public FindAgentPhoneNumberBinding(Object bindingComponent, View view, int i, BackPressAwareEditText backPressAwareEditText) {
    super(bindingComponent, view, i);
    this.phoneNumberInput = backPressAwareEditText;
  }

  /**
   * viewGroup may be null, and in that case nothing is attached, whatever attachToParent says.
   */
  public static FindAgentPhoneNumberBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return (FindAgentPhoneNumberBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_find_agent_phone_number, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
