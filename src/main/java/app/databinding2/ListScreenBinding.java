/*
 * Declares the base binding for a gallery list screen. It holds a frame, an index label, a mini
 * gallery recycler view and a main recycler view, plus a GalleryViewModel that concrete bindings
 * set through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

    public GalleryViewModel viewModel;
    public final FrameLayout frameLayout;
    public final TextView indexTextView;
    public final RecyclerView miniGalleryRecyclerView;
    public final RecyclerView recyclerView;

    public ListScreenBinding(Object component, View root, int localFieldCount, FrameLayout frameLayout, TextView indexTextView, RecyclerView miniGalleryRecyclerView, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.indexTextView = indexTextView;
        this.miniGalleryRecyclerView = miniGalleryRecyclerView;
        this.recyclerView = recyclerView;
    }

    /**
     * Each concrete layout binding implements this, so callers can bind a model without knowing
     * which subclass they hold.
     */
    public abstract void setViewModel(GalleryViewModel viewModel);
}
