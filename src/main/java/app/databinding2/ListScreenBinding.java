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
    public final TextView textView;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;

    public ListScreenBinding(Object component, View root, int localFieldCount, FrameLayout frameLayout, TextView textView, RecyclerView recyclerView, RecyclerView secondRecyclerView) {
        super(component, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    public abstract void setViewModel(GalleryViewModel viewModel);
}
