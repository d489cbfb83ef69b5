/*
 * Binding for the view_refinance_equity_card layout. The constructor stores eight views: the
 * action button, card, icon, title and value texts, content frame, lock view and estimated payment
 * view. A RefinanceEquityItem arrives through the abstract setModel. All view fields are final and
 * non-null, so they stay tied to the inflated layout for the binding's lifetime.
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

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.estimatedPayment.RefinanceEstimatedPaymentView;
import com.veldavan.veldavan.homeOwner.lockedView.HomeOwnerLockView;

import app.homeowner.refinance.RefinanceEquityItem;

public abstract class RefinanceEquityCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RefinanceEstimatedPaymentView estimatedPayment;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final HomeOwnerLockView lockView;

  /**
   * Bound RefinanceEquityItem in a public field. It starts null, and setModel is the declared way
   * to fill it.
   */
  public RefinanceEquityItem mModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Each parameter is assigned one for one to the field of the same name. titleText and valueText
   * share the TextView type, so their argument positions must match the layout or the two texts
   * would swap without any error.
   */
  public RefinanceEquityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, FrameLayout content, CardView cardContainer,
      ImageView iconImage, TextView valueText, HomeOwnerLockView lockView,
      RefinanceEstimatedPaymentView estimatedPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.content = content;
    this.cardContainer = cardContainer;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.lockView = lockView;
    this.estimatedPayment = estimatedPayment;
  }

  public abstract void setModel(RefinanceEquityItem model);

  @NonNull
  public static RefinanceEquityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_refinance_equity_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
