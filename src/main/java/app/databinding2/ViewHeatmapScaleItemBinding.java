/*
 * Binding for one heatmap scale item. It exposes the item's icon, holds a ScaleItem slot, and
 * builds itself from the layout through inflate. The concrete subclass implements setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.heatmap.scale.ScaleItem;
import com.veldavan.veldavan.R;

public abstract class ViewHeatmapScaleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scaleIcon;

  /**
   * Public and not final. It is null until assigned, since nothing in this class writes it.
   */
  public ScaleItem viewModel;

  public ViewHeatmapScaleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scaleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scaleIcon = scaleIcon;
  }

  public abstract void setViewModel(@Nullable ScaleItem viewModel);

  @NonNull
  public static ViewHeatmapScaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The cast to this type holds as long as the layout's generated binding extends it.
    return (ViewHeatmapScaleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_heatmap_scale_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
