/*
 * Binding for the home-owner home value card that exposes its button, two texts, container, card,
 * comparison view and icon. It keeps a protected HomeValueCardModel that is read back through
 * getViewModel. Storing the model is left to the subclass's setViewModel, and inflate builds the
 * card from its layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.home.value.HomeValueCardModel;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.homeOwner.dashboard.homeValue.detail.homeValueTimeComparison.HomeValueTimeComparisonView;

public abstract class ViewHomeOwnerHomeValueCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * Holds the view passed as bodyText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final HomeValueTimeComparisonView comparisonView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the view passed as the titleText parameter, so this field's name and the titleText field
   * above point at different views.
   */
  @NonNull
  public final TextView valueText;

  /**
   * Protected, so only subclasses and this package can write it. It is null until set.
   */
  protected HomeValueCardModel viewModel;

  public ViewHomeOwnerHomeValueCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView bodyText, FrameLayout cardContainer,
      CardView cardView, HomeValueTimeComparisonView comparisonView, ImageView iconImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = bodyText;
    this.container = cardContainer;
    this.card = cardView;
    this.comparisonView = comparisonView;
    this.iconImage = iconImage;
    this.valueText = titleText;
  }

  public abstract void setViewModel(@Nullable HomeValueCardModel viewModel);

  /**
   * Returns whatever model was last stored in the field, or null if none.
   */
  @Nullable
  public HomeValueCardModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewHomeOwnerHomeValueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is nullable here, so the card can be inflated without a parent.
    return (ViewHomeOwnerHomeValueCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_owner_home_value_card, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
