/*
 * Abstract binding base holding a RecyclerView and a public SelectableListItem slot. It has no
 * inflate helper, so instances come from a subclass or the binding library.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.list.SelectableListItem;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public SelectableListItem viewModel;
    public final RecyclerView recyclerView;

    public RecyclerTextBinding(Object bindingComponent, View view, int i, RecyclerView recyclerView2, TextView textView) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView2;
    }
}
