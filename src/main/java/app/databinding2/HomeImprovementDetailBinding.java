/*
 * Binding for the fragment_home_improvement_detail layout. inflate creates it, and the constructor
 * stores the adjusted value view, card, image and RecyclerView as final, non-null fields so
 * callers need no view lookups. No model variable is declared, so data reaches these views only
 * through calls on the views themselves.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.homeOwner.dashboard.homeImprovement.detail.adjustedValue.HomeImprovementAdjustedValueView;

public abstract class HomeImprovementDetailBinding extends ViewDataBinding {
  @NonNull
  public final HomeImprovementAdjustedValueView adjustedValueView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each stored view is assigned once, because the fields are final, and stays tied to this
   * inflated layout for the binding's lifetime.
   */
  public HomeImprovementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeImprovementAdjustedValueView adjustedValueView, AppBarLayout appBar,
      CardView cardView, ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustedValueView = adjustedValueView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates fragment_home_improvement_detail with the default binding component; attachToRoot
   * decides whether the view is added to root.
   */
  @NonNull
  public static HomeImprovementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_home_improvement_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
