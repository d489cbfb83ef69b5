/*
 * Abstract binding for the view_limited_mls_coverage_prompt_simple layout. It exposes the close,
 * email-submit and submit controls, the email field, the button container and an included
 * ActionButtonBinding header, plus a NoMlsViewModel slot. The constructor stores each view and
 * links the header as a contained child binding, so this binding drives the header's rebinds;
 * inflate builds the concrete binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.place.coverage.NoMlsViewModel;

import com.veldavan.veldavan.R;

public abstract class LimitedMlsCoveragePromptBinding2 extends ViewDataBinding {
  public final FrameLayout closeButton;

  public final FrameLayout emailSubmitButton;

  public final EditText emailText;

  public final LinearLayout buttonContainer;

  public final Button submitButton;

  public final ActionButtonBinding headerBinding;

  public NoMlsViewModel viewModel;

  public LimitedMlsCoveragePromptBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout closeButton, FrameLayout emailSubmitButton,
      EditText emailText, LinearLayout buttonContainer, Button submitButton,
      ActionButtonBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.emailSubmitButton = emailSubmitButton;
    this.emailText = emailText;
    this.buttonContainer = buttonContainer;
    this.submitButton = submitButton;
    this.headerBinding = headerBinding;
    // Must run after headerBinding is assigned, because it passes the field's value; without it
    // the header would rebind on its own schedule.
    this.setContainedBinding(this.headerBinding);
  }

  public static LimitedMlsCoveragePromptBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (LimitedMlsCoveragePromptBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.view_limited_mls_coverage_prompt_simple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
