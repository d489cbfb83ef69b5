/*
 * Holds the RecyclerView of the highlighted selector bar layout and inflates that layout through
 * the binding library with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public abstract class HighlightedSelectorBarBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView selectorRecycler;

    public HighlightedSelectorBarBinding(Object bindingComponent, View view, int i, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.selectorRecycler = recyclerView;
    }

    /**
     * The cast relies on the library mapping view_highlighted_selector_bar to this type or a
     * subclass; a mismatch throws ClassCastException.
     */
    public static HighlightedSelectorBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HighlightedSelectorBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_highlighted_selector_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
