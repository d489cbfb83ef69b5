/*
 * Binding for the view_this_home_dialog layout, with no child view fields; a HomeDialogViewModel
 * is set through the abstract setModel and read back through getModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.ui.homedialog.HomeDialogViewModel;

public abstract class ThisHomeDialogBinding extends ViewDataBinding {
  /**
   * Backing field for getModel; null until assigned.
   */
  public HomeDialogViewModel mModel;

  public ThisHomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(HomeDialogViewModel model);

  public HomeDialogViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates with the default binding component and returns the concrete binding that the library
   * creates for this layout.
   */
  @NonNull
  public static ThisHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_this_home_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
