/*
 * Declares the binding for a settings header: one header TextView and a SettingsHeaderViewModel
 * field, which a subclass sets through setViewModel. inflate creates the concrete binding from
 * view_settings_header with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.header.SettingsHeaderViewModel;
import com.veldavan.veldavan.R;

public abstract class SettingsHeaderBinding extends ViewDataBinding {
  public SettingsHeaderViewModel viewModel;

  public final TextView headerText;

  public SettingsHeaderBinding(Object bindingComponent, View view, int i, TextView textView) {
    super(bindingComponent, view, i);
    this.headerText = textView;
  }

  public abstract void setViewModel(SettingsHeaderViewModel settingsHeaderViewModel);

  public static SettingsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return (SettingsHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_settings_header, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
