/*
 * Binding for the view_nearby_homes_header layout. inflate creates it, the constructor stores the
 * title, subtitle and action container views, and a NearbyHomesHeaderItem is set through the
 * abstract setModel and read back through getModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.nearby.homes.header.NearbyHomesHeaderItem;

public abstract class NearbyHomesHeaderBinding extends ViewDataBinding {
  /**
   * Backing field for getModel; null until assigned.
   */
  public NearbyHomesHeaderItem mModel;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView headerText;

  /**
   * The view passed as titleText is stored in headerText, so callers reach the title through that
   * field.
   */
  public NearbyHomesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout actionContainer, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = titleText;
    this.actionContainer = actionContainer;
    this.subtitleText = subtitleText;
  }

  public abstract void setModel(NearbyHomesHeaderItem model);

  /**
   * Returns the field as it stands, so it reflects whatever was last written to mModel, including
   * a direct write that bypassed setModel.
   */
  public NearbyHomesHeaderItem getModel() {
    return mModel;
  }

  @NonNull
  public static NearbyHomesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.view_nearby_homes_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
