/*
 * Declares the binding for a detail item row that exposes a single Spinner and holds a
 * RenviRexItem model. inflate builds it through the data binding library from
 * view_home_owner_loan_terms_detail_item, using the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.renvirex.ui.RenviRexItem;
import com.veldavan.veldavan.R;

public abstract class HomeOwnerRenviRexDetailItemBinding extends ViewDataBinding {
  public RenviRexItem mViewModel;

  public final Spinner spinner;

  public HomeOwnerRenviRexDetailItemBinding(Object bindingComponent, View view, int i, Spinner spinner2) {
    super(bindingComponent, view, i);
    this.spinner = spinner2;
  }

  public static HomeOwnerRenviRexDetailItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return (HomeOwnerRenviRexDetailItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_home_owner_loan_terms_detail_item, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
