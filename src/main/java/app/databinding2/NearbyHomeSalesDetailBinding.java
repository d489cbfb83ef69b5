/*
 * Binding for the fragment_nearby_home_sales_detail layout. inflate creates it, and the
 * constructor keeps the card, image and RecyclerView as final, non-null fields. No model is
 * declared, so content reaches these views through direct calls on them.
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

public abstract class NearbyHomeSalesDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive in the order the layout binding supplies them, and each is assigned to its field
   * once.
   */
  public NearbyHomeSalesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CardView cardView, ImageView imageView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates with the default binding component; a null root is accepted.
   */
  @NonNull
  public static NearbyHomeSalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_nearby_home_sales_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
