/*
 * Binding for a row inflated from view_home_owner_lot_size_detail_item. It keeps the
 * BackPressAwareEditText input as a final field and carries a LotSizeItem in a public field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

import app.lotsize.ui.LotSizeItem;

public abstract class LotSizeDetailItemBinding extends ViewDataBinding {
  /**
   * No setter or getter is declared for this model, so it is read and written directly, and it
   * starts as null.
   */
  public LotSizeItem mLotSizeModel;

  /**
   * The input view found in the inflated layout. Being final, it always refers to the same widget
   * for this binding.
   */
  @NonNull
  public final BackPressAwareEditText searchInput;

  public LotSizeDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackPressAwareEditText searchInput, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
  }

  @NonNull
  public static LotSizeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_home_owner_lot_size_detail_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
