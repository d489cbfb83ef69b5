/*
 * Binding for the view_map_search_boundary_view_all_prompt layout, with no model and no child
 * fields. inflate returns it built with the default binding component, and the caller uses its
 * root view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class MapSearchPromptBinding extends ViewDataBinding {
  public MapSearchPromptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false the view is returned unattached, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static MapSearchPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_map_search_boundary_view_all_prompt, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
