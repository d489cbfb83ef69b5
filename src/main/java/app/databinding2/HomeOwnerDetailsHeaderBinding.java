/*
 * Abstract binding for the homeowner details header layout. It exposes no child views and no
 * variables, so its whole role is inflate, which builds view_home_owner_details_header with the
 * default binding component and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class HomeOwnerDetailsHeaderBinding extends ViewDataBinding {
  public HomeOwnerDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static HomeOwnerDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (HomeOwnerDetailsHeaderBinding) inflateInternal(inflater, R.layout.view_home_owner_details_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
