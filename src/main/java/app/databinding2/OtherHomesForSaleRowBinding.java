/*
 * Exposes the homes recycler view from row_other_homes_for_sale and a public OtherHomesViewModel
 * field. OtherHomesForSaleRowBindingImpl implements setViewModel by observing the model and
 * rebinding the recycler's adapter from it. inflate builds the row with the default binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

import app.ui.otherhomes.OtherHomesViewModel;

/**
 * Other homes for sale
 */
public abstract class OtherHomesForSaleRowBinding extends ViewDataBinding {
    public final RecyclerView homesRecyclerView;
    public OtherHomesViewModel viewModel;

    /**
     * recyclerviewHomes is stored as homesRecyclerView; arguments are matched by position.
     */
    public OtherHomesForSaleRowBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerviewHomes, TextView txtHeader) {
        super(bindingComponent, root, localFieldCount);
        this.homesRecyclerView = recyclerviewHomes;
    }

    public static OtherHomesForSaleRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast requires the generated binding for this layout to extend this class.
        return (OtherHomesForSaleRowBinding) inflateInternal(inflater, R.layout.row_other_homes_for_sale, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(OtherHomesViewModel viewModel);
}
