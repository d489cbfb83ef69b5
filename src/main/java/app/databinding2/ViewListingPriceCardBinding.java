package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.property.mortgage.MortgageItem;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.propertyDetails.ignorePropertyButton.IgnorePropertyButtonView;
import com.veldavan.veldavan.propertyDetails.listingPrice.header.ListingHeaderView;
import com.veldavan.veldavan.propertyDetails.watchListSaveButton.WatchlistSaveButtonView;

/**
 * Binding for the listing price card that exposes its header, save and ignore buttons, containers
 * and text. It also keeps a MortgageItem slot whose setter the subclass implements. inflate builds
 * the card and its binding together from the layout.
 */
public abstract class ViewListingPriceCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView priceCard;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IgnorePropertyButtonView ignoreButton;

  @NonNull
  public final ListingHeaderView headerView;

  @NonNull
  public final FrameLayout priceContainer;

  @NonNull
  public final FrameLayout detailsContainer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final WatchlistSaveButtonView saveButton;

  /**
   * Public and not final. It is null until assigned, since nothing in this class writes it.
   */
  public MortgageItem viewModel;

  /**
   * Six fields take views whose parameter names differ. titleText gets alertText, priceCard gets
   * ignoreCardView and container gets footerContainer. priceContainer gets headerContainer,
   * detailsContainer gets imageContainer, and footerLayout gets leftButtonsLayout.
   */
  public ViewListingPriceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertText, LinearLayout contentLayout, CardView ignoreCardView,
      FrameLayout footerContainer, IgnorePropertyButtonView ignoreButton,
      ListingHeaderView headerView, FrameLayout headerContainer, FrameLayout imageContainer,
      LinearLayout leftButtonsLayout, WatchlistSaveButtonView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = alertText;
    this.contentLayout = contentLayout;
    this.priceCard = ignoreCardView;
    this.container = footerContainer;
    this.ignoreButton = ignoreButton;
    this.headerView = headerView;
    this.priceContainer = headerContainer;
    this.detailsContainer = imageContainer;
    this.footerLayout = leftButtonsLayout;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable MortgageItem viewModel);

  @NonNull
  public static ViewListingPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The cast relies on the layout's generated binding extending this class. parent is required
    // here.
    return (ViewListingPriceCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_listing_price_card, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
