/*
 * Holds the RecyclerView of the card tab bar layout and inflates that layout through the binding
 * library, so callers reach the list without looking it up by id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public abstract class CardTabBarBinding2 extends androidx.databinding.ViewDataBinding {
    public final RecyclerView tabBarRecycler;

    public CardTabBarBinding2(Object bindingComponent, View view, int i, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.tabBarRecycler = recyclerView;
    }

    /**
     * Inflates view_card_tab_bar with the default binding component; the cast throws
     * ClassCastException unless the library maps that layout to this type or a subclass.
     */
    public static CardTabBarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CardTabBarBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_card_tab_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
