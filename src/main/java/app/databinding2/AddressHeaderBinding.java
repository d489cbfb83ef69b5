/*
 * Abstract binding for the view_address_header layout. The static inflate call builds the view
 * through the data binding library and returns a concrete subclass. That subclass keeps the header
 * TextView and receives an AddressHeaderItem through setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.search.addressheader.AddressHeaderItem;

public abstract class AddressHeaderBinding extends ViewDataBinding {
  /**
   * Holds the bound AddressHeaderItem. It is null until assigned.
   */
  public AddressHeaderItem mAddressModel;

  @NonNull
  public final TextView headerText;

  public AddressHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  public abstract void setModel(AddressHeaderItem model);

  @NonNull
  public static AddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_address_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
