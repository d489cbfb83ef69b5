/*
 * Binding for the fragment_property_school_details layout, exposing seven views: the source
 * container, the tab bar, the school list and four text views for title, description, error and
 * footer. inflate builds it with the default binding component. No model variable is declared, so
 * content is set on the views directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public abstract class PropertySchoolDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout schoolSourceContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView schoolsRecyclerView;

  @NonNull
  public final TabBarView tabBar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTitle;

  /**
   * txtDescription, txtError, footerText and txtTitle are four TextView parameters in a row, each
   * stored in the field of the same name. Reordering them at a call site would still compile while
   * wiring text to the wrong view.
   */
  public PropertySchoolDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout schoolSourceContainer, RecyclerView schoolsRecyclerView, TabBarView tabBar, TextView txtDescription,
      TextView txtError, TextView footerText, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schoolSourceContainer = schoolSourceContainer;
    this.schoolsRecyclerView = schoolsRecyclerView;
    this.tabBar = tabBar;
    this.txtDescription = txtDescription;
    this.txtError = txtError;
    this.footerText = footerText;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static PropertySchoolDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_property_school_details, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
