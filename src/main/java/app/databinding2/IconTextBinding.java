/*
 * Base binding for a row with an icon, a title and a subtitle, which also holds the search item
 * that the row shows. Subclasses receive the three views through this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.recent.map.MapSearchItem;

public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * The map search item shown by the row. It is null until assigned.
     */
    public MapSearchItem iconModel;
    /**
     * The views are passed in the order icon, title, subtitle and are stored under matching names.
     */
    public IconTextBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
