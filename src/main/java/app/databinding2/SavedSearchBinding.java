/*
 * Abstract binding base for the saved-search layout. inflate builds a concrete binding with the
 * default component, and the constructor keeps the save button, image and progress bar views as
 * public fields. viewModel is a public field for a SavedSearchItem.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.saved.SavedSearchItem;

import com.veldavan.veldavan.R;

public abstract class SavedSearchBinding extends ViewDataBinding {
  public static SavedSearchBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_saved_search, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public final Button saveButton;

  public SavedSearchItem viewModel;

  /**
   * localFieldCount is handed to the superclass; the other arguments are the mapped views.
   */
  public SavedSearchBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final CardView cardView, final Button saveButton,
      final ImageView imageView, final ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.saveButton = saveButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  public final ImageView imageView;

  public final ProgressBar progressBar;
}
