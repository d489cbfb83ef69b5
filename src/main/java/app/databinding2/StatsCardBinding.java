/*
 * Binding base for a stats card. It holds the card's title, subtitle, value, detail, footer and
 * badge texts, an icon and the card's ConstraintLayout, plus a nullable PropertyMapItem field.
 * There is no inflate method, so instances come only from a subclass constructor that maps the
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.comparable.PropertyMapItem;

public abstract class StatsCardBinding extends ViewDataBinding{
    @NonNull
    public final android.widget.TextView badgeText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final ConstraintLayout cardViewContainer;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Public and nullable; nothing in this class reads or writes it.
     */
    @Nullable
    public PropertyMapItem viewModel;
    /**
     * Several TextView parameters share a type, so arguments must follow this exact order. A swap
     * compiles but binds the wrong text views.
     */
    public StatsCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView
            badgeText, TextView detailText, ConstraintLayout cardViewContainer, LinearLayout
                                       valueContainer, TextView footerText, TextView valueText,
                               TextView subtitleText, ImageView iconView, TextView titleText,
                               LinearLayout arrowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeText = badgeText;
        this.detailText = detailText;
        this.cardViewContainer = cardViewContainer;
        this.footerText = footerText;
        this.valueText = valueText;

        this.subtitleText = subtitleText;

        this.iconView = iconView;
        this.titleText = titleText;

    }
}
