/*
 * Binding for the view_watch_list_save_button layout. It keeps the button frame, its text and a
 * ProgressBar as final fields and takes a PropertyWatchViewModel through the abstract setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.property.watch.PropertyWatchViewModel;

public abstract class WatchListSaveButtonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound PropertyWatchViewModel, null until assigned. A direct write here does not go through
   * setModel.
   */
  public PropertyWatchViewModel mSaveState;

  /**
   * Arguments arrive as progress bar, container and text, and each is stored under the same name;
   * their distinct types keep a misordered call from compiling.
   */
  public WatchListSaveButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, FrameLayout buttonContainer, TextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.buttonContainer = buttonContainer;
    this.buttonText = buttonText;
  }

  public abstract void setModel(PropertyWatchViewModel model);

  /**
   * Builds the binding from view_watch_list_save_button with the default binding component.
   */
  @NonNull
  public static WatchListSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_watch_list_save_button, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
