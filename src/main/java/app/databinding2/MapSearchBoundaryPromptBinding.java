/*
 * Binding for the map search boundary prompt layout. It keeps the prompt frame, the message text,
 * the action frame and a view model slot, and inflates the layout through the binding library. A
 * subclass supplies the views through the constructor and implements setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.mapsearch.boundary.MapSearchBoundaryViewModel;

import com.veldavan.veldavan.R;

public abstract class MapSearchBoundaryPromptBinding extends ViewDataBinding {
    public MapSearchBoundaryViewModel viewModel;
    public final FrameLayout promptFrame;
    public final TextView messageText;
    public final FrameLayout actionFrame;

    /**
     * The two FrameLayout arguments share a type: the first becomes promptFrame and the second
     * actionFrame, so their order decides which is which.
     */
    public MapSearchBoundaryPromptBinding(Object bindingComponent, View view, int i, LinearLayout linearLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout, TextView textView, FrameLayout frameLayout2) {
        super(bindingComponent, view, i);
        this.promptFrame = frameLayout;
        this.messageText = textView;
        this.actionFrame = frameLayout2;
    }

    public static MapSearchBoundaryPromptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (MapSearchBoundaryPromptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_map_search_boundary_prompt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by a subclass; nothing in this class assigns viewModel.
     */
    public abstract void setViewModel(MapSearchBoundaryViewModel mapSearchBoundaryViewModel);
}
