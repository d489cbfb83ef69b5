/*
 * Binding for the Mls coverage layout that keeps only its card view. The header image and content
 * layout passed to the constructor are dropped. inflate builds the layout and the binding
 * together.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class ViewMlsCoverageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  public ViewMlsCoverageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, CardView cardView, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  @NonNull
  public static ViewMlsCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The cast holds because the binding generated for this layout extends this class.
    return (ViewMlsCoverageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_mls_coverage, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
