/*
 * Declares the abstract binding for a layout with a close image, a container and a recycler view.
 * The constructor passes setup to ViewDataBinding and keeps the container as the only public view
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout with a close button and a recycler view
 */
public abstract class CloseableRecyclerBinding extends ViewDataBinding {
    public final LinearLayout container;
    /**
     * Subclasses pass in the views that were resolved from the inflated layout.
     */
    public CloseableRecyclerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgClose, LinearLayout container, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
