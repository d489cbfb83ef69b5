/*
 * Holds the title and description texts, the card and the icon of the reduce interest card layout,
 * and inflates that layout through the binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class ReduceInterestCardBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final CardView card;
    public final ImageView icon;
    public final TextView descriptionText;

    /**
     * The two TextView arguments are told apart only by position: the first becomes titleText and
     * the last becomes descriptionText.
     */
    public ReduceInterestCardBinding(Object bindingComponent, View view, int i, TextView textView, CardView cardView, ImageView imageView, TextView textView2) {
        super(bindingComponent, view, i);
        this.titleText = textView;
        this.card = cardView;
        this.icon = imageView;
        this.descriptionText = textView2;
    }

    /**
     * The cast throws ClassCastException unless view_reduce_interest_card maps to this type or a
     * subclass.
     */
    public static ReduceInterestCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ReduceInterestCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_reduce_interest_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
