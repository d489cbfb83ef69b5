/*
 * Abstract binding for a layout of two card views, a left and a right option, tied to a
 * ToggleViewModel that concrete subclasses apply through setModel.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.toggle.ToggleViewModel;

public abstract class CardPairBinding extends ViewDataBinding {

    public ToggleViewModel model;

    public final CardView leftOption;
    public final CardView rightOption;

    public CardPairBinding(Object bindingComponent, View root, int localFieldCount, CardView leftOption, CardView rightOption) {
        super(bindingComponent, root, localFieldCount);
        this.leftOption = leftOption;
        this.rightOption = rightOption;
    }

    public abstract void setModel(ToggleViewModel model);

}
