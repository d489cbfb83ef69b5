/*
 * Binds the tab bars layout, which has no bound expressions. The constructor lets mapBindings fill
 * a three-slot array: the root LinearLayout at 0 and, through the id map, the two tab bars at 1
 * and 2. It passes the bars to the superclass, tags the root with this binding and marks it dirty.
 * executeBindings only clears that flag, and setVariable reports any id as handled without storing
 * anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public class TabBarsBindingImpl extends TabBarsBinding {
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.tabBarView, 1);
    viewIdsMap.put(R.id.tabBarViewLarge, 2);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public TabBarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 3 sizes the array for the root plus the two mapped tab bars. A null includes
    // argument means the layout nests no included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdsMap));
  }

  private TabBarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TabBarView) bindings[1], (TabBarView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root, which frees the view's plain
    // tag.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Moves dirtyFlags from -1 to 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
