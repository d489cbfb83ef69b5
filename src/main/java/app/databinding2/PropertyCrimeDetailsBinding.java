/*
 * Abstract binding for the fragment_property_crime_details layout. It exposes two CrimeWidget
 * views, a separator, a TabBarView and the error, source-description and learn-more texts as final
 * fields stored once by the constructor. inflate accepts a nullable parent and builds the concrete
 * binding through the data-binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;
import com.veldavan.veldavan.propertyDetails.common.CrimeWidget;

public abstract class PropertyCrimeDetailsBinding extends ViewDataBinding {
  public final CrimeWidget countyCrimeWidget;

  public final CrimeWidget nationalCrimeWidget;

  public final View separatorView;

  public final TabBarView tabBarView;

  public final TextView txtError;

  public final TextView txtSourceDescription;

  public final TextView txtTopLearnMore;

  /**
   * Subclasses pass views already cast from their mapped array; none is null-checked here, so each
   * is stored exactly as given.
   */
  public PropertyCrimeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CrimeWidget countyCrimeWidget, CrimeWidget nationalCrimeWidget, View separatorView,
      TabBarView tabBarView, TextView txtError, TextView txtSourceDescription, TextView txtTitle,
      TextView txtTopLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countyCrimeWidget = countyCrimeWidget;
    this.nationalCrimeWidget = nationalCrimeWidget;
    this.separatorView = separatorView;
    this.tabBarView = tabBarView;
    this.txtError = txtError;
    this.txtSourceDescription = txtSourceDescription;
    this.txtTopLearnMore = txtTopLearnMore;
  }

  public static PropertyCrimeDetailsBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (PropertyCrimeDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_property_crime_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
