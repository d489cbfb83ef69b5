/*
 * Abstract binding for the view_settings_version layout that keeps the version and build
 * TextViews, their FrameLayout container and a VersionItem view model; subclasses implement
 * setViewModel, and inflate builds the concrete binding from the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.version.VersionItem;

import com.veldavan.veldavan.R;

public abstract class SettingsVersionBinding extends ViewDataBinding {
  public final TextView versionView;

  public final TextView buildView;

  public final FrameLayout container;

  /**
   * Has no initializer, so it stays null until a setter or a direct write assigns it.
   */
  public VersionItem viewModel;

  public SettingsVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionView, TextView buildView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionView = versionView;
    this.buildView = buildView;
    this.container = container;
  }

  public abstract void setViewModel(VersionItem viewModel);

  public static SettingsVersionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The cast fails if the layout yields a binding of another class.
    return (SettingsVersionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_settings_version, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
