/*
 * Holds direct references to the commute address search dialog's input, clear button, result list
 * and content layout, plus a slot for its AddressSearchViewModel. The inflate method builds the
 * layout and its binding in one call, and the concrete binding the library creates implements
 * setViewModel. Callers inflate first, then reach the views through the final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.commute.search.AddressSearchViewModel;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

public abstract class CommuteAddressSearchDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BackPressAwareEditText searchInput;

  /**
   * Not assigned in this class, so it stays null until a subclass stores a model.
   */
  public AddressSearchViewModel mViewModel;

  /**
   * Six views are passed in, but header and loadingContainer are accepted without being kept in
   * any field.
   */
  public CommuteAddressSearchDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout header, FrameLayout loadingContainer,
      ImageView clearButton, RecyclerView resultsList, ConstraintLayout contentLayout,
      BackPressAwareEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.resultsList = resultsList;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(@Nullable AddressSearchViewModel viewModel);

  @NonNull
  public static CommuteAddressSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast holds only because the binding the library builds for this layout extends this
    // class. attachToParent decides whether the new root is added to parent.
    return (CommuteAddressSearchDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commute_address_search_dialog, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
