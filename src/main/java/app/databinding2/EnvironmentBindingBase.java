/*
 * Holds the debug screen's views for code that reads them: the analytics and test properties
 * switches and the environment radio group with its four buttons. A subclass finds the views in
 * the layout and passes them to the constructor, and inflate creates the binding from
 * activity_debug through the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

/** The binding of the debug screen's layout (activity_debug): the environment choice and two switches. */
public abstract class EnvironmentBindingBase extends ViewDataBinding {
  @NonNull
  public final SwitchCompat analytics;

  @NonNull
  public final RadioButton dev;

  @NonNull
  public final RadioGroup environmentGroup;

  @NonNull
  public final RadioButton prod;

  @NonNull
  public final RadioButton qa;

  @NonNull
  public final RadioButton stage;

  @NonNull
  public final SwitchCompat testProperties;

  /**
   * The views arrive already found in the layout; localFieldCount is how many observed objects the
   * subclass tracks, and it goes to ViewDataBinding unchanged.
   */
  public EnvironmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat analytics, RadioButton dev, RadioGroup environmentGroup, RadioButton prod,
      RadioButton qa, RadioButton stage, SwitchCompat testProperties) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analytics = analytics;
    this.dev = dev;
    this.environmentGroup = environmentGroup;
    this.prod = prod;
    this.qa = qa;
    this.stage = stage;
    this.testProperties = testProperties;
  }

  @NonNull
  public static EnvironmentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
