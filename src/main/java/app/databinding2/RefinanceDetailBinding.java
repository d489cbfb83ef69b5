/*
 * Abstract binding for the refinance detail fragment that exposes a card, an icon view and a
 * RecyclerView. It declares no variables, so whoever holds the binding fills these views through
 * the exposed fields.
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

public abstract class RefinanceDetailBinding extends ViewDataBinding  {

    public static RefinanceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // Inflates fragment_refinance_detail with the default binding component. When attach is
        // false, root only provides layout parameters.
        return inflateInternal(inflater, R.layout.fragment_refinance_detail, root, attach, DataBindingUtil.getDefaultComponent());
    }

    public RefinanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CardView cardView
        , ImageView iconView
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    /**
     * These fields are assigned once from the views the subclass passes in and are final
     * afterward.
     */
    public final CardView cardView;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
}
