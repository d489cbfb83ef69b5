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

  public TabBarsBindingImpl(r0.k.e bindingComponent, View root) {
    this(bindingComponent, root, D(bindingComponent, root, 3, null, viewIdsMap));
  }

  private TabBarsBindingImpl(r0.k.e bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TabBarView) bindings[1], (TabBarView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(r0.k.l.a.dataBinding, this);
    A();
  }

  @Override
  public void A() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    H();
  }

  @Override
  public void s() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean y() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean E(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean J(int variableId, Object variable) {
    return true;
  }
}
