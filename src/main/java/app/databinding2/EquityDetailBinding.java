/*
 * Exposes the card, image and list of the equity detail fragment layout and inflates that layout
 * through the binding library; a subclass supplies the views it found to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.veldavan.veldavan.R;

public abstract class EquityDetailBinding extends androidx.databinding.ViewDataBinding {
    public final CardView card;
    public final ImageView image;
    public final RecyclerView recyclerView;

    /**
     * i is the number of local observable fields the subclass tracks; it is passed straight to
     * ViewDataBinding.
     */
    public EquityDetailBinding(Object bindingComponent, View view, int i, AppBarLayout appBar, CardView card2, ImageView imageView, RecyclerView recyclerView2) {
        super(bindingComponent, view, i);
        this.card = card2;
        this.image = imageView;
        this.recyclerView = recyclerView2;
    }

    /**
     * Uses the default binding component; the cast throws ClassCastException unless
     * fragment_equity_detail maps to this type or a subclass.
     */
    public static EquityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (EquityDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_equity_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
