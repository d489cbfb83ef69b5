/*
 * Base binding for an information row with an icon, a title and a subtitle view. It holds four
 * values, an icon, a title, a subtitle and a footer, each set through an abstract setter.
 * Subclasses decide how the values reach the views.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * The footer text is held even though the row keeps no footer view field.
     */
    public Drawable mIcon;
    public String mFooter;
    public String mSubtitle;
    public String mTitle;
    public InfoRowBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * Each setter is abstract, so subclasses decide whether a value is stored and applied.
     */
    public abstract void setIcon(Drawable icon);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setFooter(String footer);

}
