/*
 * Binds a layout with an app bar, an image, a card and a recycler, whose only variable, a
 * HomeOwnerPropertyFactors, feeds no view, so the dirty-flag cycle runs without setting anything.
 * The constructor maps the views by id, tags the root with this binding and calls invalidateAll,
 * which marks bit 0x2 and asks for a rebind. A field change on slot 0 marks bit 0x1, and
 * executeBindings clears every bit under the same lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.homeowner.factors.HomeOwnerPropertyFactors;

import com.google.android.material.appbar.AppBarLayout;
import com.veldavan.veldavan.R;

public class AppBarRecyclerBinding extends HomeValueDetailBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(com.facebook.stetho.R.id.image, 2);
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  public final CoordinatorLayout rootLayout;

  /**
   * Every access in the methods here holds this object's lock, so marking bits and clearing them
   * cannot interleave.
   */
  public long dirtyFlags = -1L;

  public AppBarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AppBarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves slot 0 for the observed HomeOwnerPropertyFactors that
    // onFieldChange handles.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (CardView) bindings[3], (ImageView) bindings[2], (RecyclerView) bindings[4]);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tagging the root lets the library find this binding again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (289 == variableId) {
          // The layout binds nothing from this variable; only its type is checked
          HomeOwnerPropertyFactors factors = (HomeOwnerPropertyFactors) variable;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHomeOwnerPropertyFactors((HomeOwnerPropertyFactors) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeOwnerPropertyFactors(HomeOwnerPropertyFactors HomeOwnerPropertyFactors, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
