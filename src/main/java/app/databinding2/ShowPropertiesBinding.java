/*
 * Abstract binding base for the show-properties layout. inflate builds a concrete binding for it
 * with the default component, and the constructor keeps the toggle switch. mViewModel is a public
 * field for a MapVisibilityPresenter.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import map.visibility.MapVisibilityPresenter;

import com.veldavan.veldavan.R;

public abstract class ShowPropertiesBinding extends ViewDataBinding {
  public static ShowPropertiesBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_show_properties, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public final SwitchCompat toggle;

  public MapVisibilityPresenter mViewModel;

  /**
   * localFieldCount sizes the superclass's tracking of observed fields; toggle is the mapped
   * switch view.
   */
  public ShowPropertiesBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final SwitchCompat toggle) {
    super(bindingComponent, root, localFieldCount);
    this.toggle = toggle;
  }
}
