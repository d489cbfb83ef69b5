/*
 * Declares the base binding for the home value detail screen. It holds the screen's card, image
 * and recycler views and inflates the screen's layout.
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

public abstract class HomeValueDetailBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public HomeValueDetailBinding(Object component, View root, int localFieldCount, AppBarLayout appBarLayout, CardView cardView, ImageView imageView, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates the home value detail layout with the default binding component and casts the
     * result. The cast succeeds only if that layout's binding is a subclass of this type.
     */
    public static HomeValueDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (HomeValueDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_owner_home_value_detail, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
