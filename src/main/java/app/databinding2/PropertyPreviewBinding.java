/*
 * Binding for the view_property_preview layout. inflate creates it, and the constructor stores
 * eight views under field names that differ from several of the parameter names. A
 * PropertyDetailViewModel is supplied through the abstract setModel.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.error.ErrorRetryView;
import com.veldavan.veldavan.propertyDetails.listingPrice.header.ListingHeaderView;
import com.veldavan.veldavan.propertyDetails.overview.OverviewView;

import app.propertydetails.PropertyDetailViewModel;

public abstract class PropertyPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ErrorRetryView errorRetry;

  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final CardView fakeTransitionCard;

  @NonNull
  public final ListingHeaderView listingHeader;

  /**
   * Bound PropertyDetailViewModel, null until assigned; setModel is the declared way to supply it.
   */
  public PropertyDetailViewModel mModel;

  @NonNull
  public final OverviewView overview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout fakeTransitionBackground;

  @NonNull
  public final TextView addressText;

  /**
   * Parameters map to fields by position, not by name: titleText becomes addressText, content
   * becomes fakeTransitionBackground, headerCard becomes fakeTransitionCard, and footerCard
   * becomes rootLayout. headerCard and footerCard are both CardViews, so swapping them at a call
   * site would compile yet expose the wrong cards.
   */
  public PropertyPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ErrorRetryView errorRetry, FrameLayout content, CardView headerCard,
      ListingHeaderView listingHeader, OverviewView overview, ProgressBar progressBar,
      CardView footerCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = titleText;
    this.errorRetry = errorRetry;
    this.fakeTransitionBackground = content;
    this.fakeTransitionCard = headerCard;
    this.listingHeader = listingHeader;
    this.overview = overview;
    this.progressBar = progressBar;
    this.rootLayout = footerCard;
  }

  public abstract void setModel(PropertyDetailViewModel model);

  @NonNull
  public static PropertyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_property_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
