/*
 * Binding for one row inflated from view_settings_navigation_item. It keeps the title TextView and
 * takes a SettingsNavigationViewModel through the abstract setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.settings.navigation.SettingsNavigationViewModel;

public abstract class SettingsNavigationItemBinding extends ViewDataBinding {
  /**
   * Bound SettingsNavigationViewModel in a public field, null until assigned. A direct write here
   * does not pass through setModel.
   */
  public SettingsNavigationViewModel model;

  @NonNull
  public final TextView titleText;

  public SettingsNavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setModel(SettingsNavigationViewModel model);

  /**
   * Inflates the row with the default binding component; passing the parent as root lets its
   * layout parameters apply.
   */
  @NonNull
  public static SettingsNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_settings_navigation_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
