/*
 * Exposes the sales history screen's source container, sales recycler and description, error and
 * title text views, with no model variable. inflate builds fragment_property_sales_history_details
 * with the default binding component. PropertySalesHistoryDetailsBindingImpl resolves these views
 * from the inflated layout and passes them to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public abstract class PropertySalesHistoryDetailsBinding extends ViewDataBinding {
    public final LinearLayout salesHistorySourceContainer;
    public final RecyclerView salesRecyclerView;
    public final TextView txtDescription;
    public final TextView txtError;
    public final TextView txtTitle;

    /**
     * Each argument is stored under its own name. The three TextView parameters share a type, so
     * passing them in the wrong order compiles but mixes up which text view each field refers to.
     */
    public PropertySalesHistoryDetailsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout salesHistorySourceContainer,
                                                 RecyclerView salesRecyclerView, TextView txtDescription, TextView txtError, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.salesHistorySourceContainer = salesHistorySourceContainer;
        this.salesRecyclerView = salesRecyclerView;
        this.txtDescription = txtDescription;
        this.txtError = txtError;
        this.txtTitle = txtTitle;
    }

    public static PropertySalesHistoryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast requires the generated binding for this layout to extend this class, otherwise
        // ClassCastException is thrown.
        return (PropertySalesHistoryDetailsBinding) inflateInternal(inflater, R.layout.fragment_property_sales_history_details, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
