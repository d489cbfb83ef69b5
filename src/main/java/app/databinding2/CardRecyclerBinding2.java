/*
 * Abstract binding that keeps the card view of its layout and hands the binding component, root
 * and local-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardRecyclerBinding2 extends ViewDataBinding {

    public final androidx.cardview.widget.CardView card;

    public CardRecyclerBinding2(Object bindingComponent, View root, int localFieldCount, androidx.cardview.widget.CardView card, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }

}
