/*
 * Abstract binding whose constructor receives a card, a recycler view and a frame layout, and
 * which keeps the card view in the public cardView field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardContainerBinding extends ViewDataBinding {

    public CardContainerBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }

    public final androidx.cardview.widget.CardView cardView;
}
