/*
 * Concrete binding for the crime-details layout: it maps nine view slots by id, hands them to the
 * abstract parent, and runs the dirty-flag cycle with a single bit. Because the layout binds no
 * variables, invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings only
 * clears it; setVariable and onFieldChange do no work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;
import com.veldavan.veldavan.propertyDetails.common.CrimeWidget;

public class PropertyCrimeDetailsBindingImpl extends PropertyCrimeDetailsBinding {
  /**
   * Ids map to slots 1 to 8; slot 0 holds the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtTitle, 1);
    sViewsWithIds.put(R.id.tabBarView, 2);
    sViewsWithIds.put(R.id.countyCrimeWidget, 3);
    sViewsWithIds.put(R.id.separatorView, 4);
    sViewsWithIds.put(R.id.nationalCrimeWidget, 5);
    sViewsWithIds.put(R.id.txtSourceDescription, 6);
    sViewsWithIds.put(R.id.txtError, 7);
    sViewsWithIds.put(R.id.txtTopLearnMore, 8);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public PropertyCrimeDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root plus the eight id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private PropertyCrimeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable is registered for change callbacks.
    super(bindingComponent, root, 0, (CrimeWidget) bindings[3], (CrimeWidget) bindings[5], (View) bindings[4], (TabBarView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[8]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets the library recover this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
      // Reports every variable id as set while storing nothing.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the lock makes hasPendingBindings return false after a pass until the bit
      // is set again.
      this.dirtyFlags = 0;
    }
  }
}
