/*
 * Abstract binding for a form layout that exposes the cancel frame, submit frame and RecyclerView
 * as final fields; SubmitFormBindingImpl supplies the views and keeps the dirty flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubmitFormBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cancelLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout submitLayout;

  /**
   * cancelLayout and submitLayout are both FrameLayouts, so the two are told apart only by
   * argument position.
   */
  public SubmitFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, FrameLayout cancelLayout, RecyclerView recyclerView,
      Button submitButton, FrameLayout submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.recyclerView = recyclerView;
    this.submitLayout = submitLayout;
  }
}
