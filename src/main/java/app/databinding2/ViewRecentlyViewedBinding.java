/*
 * Binding for a recently viewed entry that exposes two image views and title, subtitle and time
 * texts. It holds a PropertyImageLoader slot whose setter the subclass implements. inflate builds
 * the entry from its layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.map.propertyimage.PropertyImageLoader;
import com.veldavan.veldavan.R;

public abstract class ViewRecentlyViewedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView secondIconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * Public and not final. It is null until assigned, since nothing in this class writes it.
   */
  public PropertyImageLoader mViewModel;

  public ViewRecentlyViewedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView secondIconView, TextView titleText, TextView subtitleText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  public abstract void setViewModel(@Nullable PropertyImageLoader viewModel);

  @NonNull
  public static ViewRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The cast holds because the layout's generated binding extends this class. parent is required
    // here.
    return (ViewRecentlyViewedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_recently_viewed, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
