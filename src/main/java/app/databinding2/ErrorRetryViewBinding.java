/*
 * Abstract binding for the view_error_retry layout that holds the layout's ProgressBar and an
 * ErrorRetryModel state; subclasses implement setState, and inflate creates the concrete binding
 * from the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.state.ErrorRetryModel;

import com.veldavan.veldavan.R;

public abstract class ErrorRetryViewBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  /**
   * Has no initializer, so it is null until setState or a direct write assigns it.
   */
  public ErrorRetryModel state;

  public ErrorRetryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setState(ErrorRetryModel state);

  public static ErrorRetryViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (ErrorRetryViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_error_retry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
