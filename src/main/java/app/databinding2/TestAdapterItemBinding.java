/*
 * Declares the binding for the view_test_adapter_item layout, which holds a ListItem. A subclass
 * implements setItem, getItem returns the item held in mItem, and inflate builds the binding
 * through the data binding library with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ListItem;
import com.veldavan.veldavan.R;

public abstract class TestAdapterItemBinding extends ViewDataBinding {
  public ListItem mItem;

  public TestAdapterItemBinding(Object bindingComponent, View view, int i) {
    super(bindingComponent, view, i);
  }

  public abstract void setItem(ListItem listItem);

  public ListItem getItem() {
    return mItem;
  }

  public static TestAdapterItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return (TestAdapterItemBinding) inflateInternal(layoutInflater, R.layout.view_test_adapter_item, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
