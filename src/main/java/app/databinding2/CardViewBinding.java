/*
 * Holds the CardView of a bound layout for the binding classes that extend it; there is no inflate
 * method here, so instances come only from a subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardViewBinding extends ViewDataBinding{
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    public CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView cardView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;

    }

}
