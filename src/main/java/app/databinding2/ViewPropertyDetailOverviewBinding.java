/*
 * Binding for the property detail overview that exposes its root layout, containers, list, two
 * buttons, overview details view and save button. It keeps a protected PropertyCardItem that is
 * read back through getViewModel. setViewModel is left to the subclass, and inflate builds the
 * overview from its layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.photos.PropertyCardItem;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.propertyDetails.overview.OverviewDetailsView;
import com.veldavan.veldavan.propertyDetails.watchListSaveButton.WatchlistSaveButtonView;

public abstract class ViewPropertyDetailOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final OverviewDetailsView overviewView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final WatchlistSaveButtonView saveButton;

  /**
   * Protected, so only subclasses and this package can write it. It is null until set.
   */
  protected PropertyCardItem viewModel;

  /**
   * statusIcon and titleLayout are accepted but not stored, so eleven views come in and nine are
   * kept.
   */
  public ViewPropertyDetailOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FrameLayout headerContainer,
      ImageView statusIcon, RecyclerView recyclerView, FrameLayout footerContainer,
      Button actionButton, FrameLayout loadingContainer, OverviewDetailsView overviewView,
      Button secondaryButton, WatchlistSaveButtonView saveButton, FrameLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.footerContainer = footerContainer;
    this.actionButton = actionButton;
    this.loadingContainer = loadingContainer;
    this.overviewView = overviewView;
    this.secondaryButton = secondaryButton;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable PropertyCardItem viewModel);

  /**
   * Returns the model last stored in the field, or null if none.
   */
  @Nullable
  public PropertyCardItem getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewPropertyDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is nullable here, so the overview can be inflated without a parent.
    return (ViewPropertyDetailOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_property_detail_overview, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
