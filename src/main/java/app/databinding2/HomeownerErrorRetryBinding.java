/*
 * Declares the binding for the view_homeowner_error_retry layout, which exposes a progress bar and
 * holds an ErrorRetryModel. The constructor accepts a frame layout but stores only the progress
 * bar. A subclass implements setViewModel, and inflate builds the binding with the default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.ui.state.ErrorRetryModel;
import com.veldavan.veldavan.R;

public abstract class HomeownerErrorRetryBinding extends ViewDataBinding {
  public ErrorRetryModel mViewModel;

  public final ProgressBar progressBar;

  public HomeownerErrorRetryBinding(Object bindingComponent, View view, int i, FrameLayout frameLayout, ProgressBar progressBar2) {
    super(bindingComponent, view, i);
    this.progressBar = progressBar2;
  }

  public abstract void setViewModel(ErrorRetryModel errorRetryModel);

  public static HomeownerErrorRetryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return (HomeownerErrorRetryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_homeowner_error_retry, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
