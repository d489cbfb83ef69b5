/*
 * Binding base for an overview details block. It holds title and value texts, a details layout, a
 * footer text and layout, and the ConstraintLayout container, plus an AddressHeaderItem view model
 * field. A subclass supplies the views through the constructor, and inflate builds
 * view_overview_details.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.photos.AddressHeaderItem;

import com.veldavan.veldavan.R;

public abstract class OverviewDetailsBinding extends ViewDataBinding{
    @NonNull
    public final android.widget.TextView footerText;
    /**
     * Public and nullable; nothing in this class reads or writes it.
     */
    @Nullable
    public AddressHeaderItem viewModel;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.LinearLayout detailsLayout;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final ConstraintLayout container;
    /**
     * The parameter order is title, value, details, container, footer text, footer layout, which
     * differs from the field order. Three TextViews share a type, so a swapped argument compiles
     * and binds the wrong view.
     */
    public OverviewDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView
            titleText, TextView valueText, LinearLayout detailsLayout, ConstraintLayout container, TextView footerText, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.detailsLayout = detailsLayout;
        this.valueText = valueText;
        this.container = container;
    }

    /**
     * Inflates view_overview_details via inflateInternal with the default binding component.
     */
    public static OverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_overview_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());

    }
}
