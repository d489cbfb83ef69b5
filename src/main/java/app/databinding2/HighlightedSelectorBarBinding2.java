/*
 * Abstract binding that exposes the single HighlightedSelectorBarView of its layout. It declares
 * no variables or inflate helper, so instances come from a concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.common.views.highlightedSelectorBar.HighlightedSelectorBarView;

public abstract class HighlightedSelectorBarBinding2 extends ViewDataBinding  {

    public HighlightedSelectorBarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , HighlightedSelectorBarView selectorBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectorBar = selectorBar;
    }
    public final HighlightedSelectorBarView selectorBar;
}
