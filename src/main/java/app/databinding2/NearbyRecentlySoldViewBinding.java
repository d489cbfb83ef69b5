/*
 * Holds a recently sold row's price, date, address, details and days text views and its photo,
 * plus a public SearchPropertyItem field. inflate creates view_nearby_home_sales_recently_sold
 * with the default binding component and casts the result. The generated subclass supplies
 * setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.nearby.homes.sold.SearchPropertyItem;

/**
 * A single row in the recently sold list
 */
public abstract class NearbyRecentlySoldViewBinding extends ViewDataBinding {
    public final TextView priceView;
    public final TextView dateView;
    public final TextView addressView;
    public final ImageView photoView;
    public final TextView detailsView;
    public final TextView daysView;
    /**
     * Not assigned by the constructor, so it stays null until set.
     */
    public SearchPropertyItem viewModel;

    /**
     * Fields are filled by parameter position, not name: boxAHomeBathsValue becomes priceView,
     * boxAHomeBedsValue becomes dateView, viewthumbnail becomes photoView and whichMap becomes
     * detailsView. Since most parameters are TextView, reordering them compiles but points fields
     * at other views.
     */
    public NearbyRecentlySoldViewBinding(Object bindingComponent, View root, int localFieldCount, TextView address, TextView boxAHomeBathsValue,
                                            TextView boxAHomeBedsValue, LinearLayout root1, TextView txtDays, ImageView viewthumbnail, TextView whichMap) {
        super(bindingComponent, root, localFieldCount);
        this.addressView = address;
        this.priceView = boxAHomeBathsValue;
        this.dateView = boxAHomeBedsValue;
        this.daysView = txtDays;
        this.photoView = viewthumbnail;
        this.detailsView = whichMap;
    }

    public static NearbyRecentlySoldViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        // Throws ClassCastException if the layout's binding is not this type.
        return (NearbyRecentlySoldViewBinding) inflateInternal(inflater, R.layout.view_nearby_home_sales_recently_sold, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(SearchPropertyItem viewModel);
}
