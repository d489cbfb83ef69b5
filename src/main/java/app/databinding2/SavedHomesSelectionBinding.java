/*
 * Binding for the view_find_agent_saved_homes_selection layout. It holds the saved homes
 * RecyclerView and the empty-state text, and a SavedHomesViewModel is set through the abstract
 * setModel and read back through getModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

import app.findagent.savedhomes.SavedHomesViewModel;

public abstract class SavedHomesSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView savedHomesList;

  /**
   * Backing field for getModel, named selection rather than after the model; null until assigned.
   */
  public SavedHomesViewModel selection;

  public SavedHomesSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView savedHomesList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.savedHomesList = savedHomesList;
    this.emptyText = emptyText;
  }

  public abstract void setModel(SavedHomesViewModel model);

  /**
   * Returns the selection field as it stands, without a null check.
   */
  public SavedHomesViewModel getModel() {
    return selection;
  }

  @NonNull
  public static SavedHomesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_find_agent_saved_homes_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
