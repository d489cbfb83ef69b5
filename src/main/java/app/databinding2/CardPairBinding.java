package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.toggle.ToggleViewModel;

public abstract class CardPairBinding extends ViewDataBinding {

    public ToggleViewModel model;

    public final CardView card;
    public final CardView secondCard;

    public CardPairBinding(Object bindingComponent, View root, int localFieldCount, CardView card, CardView secondCard) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.secondCard = secondCard;
    }

    public abstract void setModel(ToggleViewModel model);

}
