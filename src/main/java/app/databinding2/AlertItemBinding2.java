/*
 * Binds an Alert to a list row of title, date, message and icon views, and colors the date by the
 * alert's read state. The constructors map five views from the inflated root, tag the root with
 * this binding and call invalidateAll, which sets bit 2 and schedules a rebind. setVariable stores
 * the alert for variable id 12 and sets bit 1. executeBindings copies and clears the bits under
 * the lock, then writes the alert's values to the views when either bit is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.dal.network.services.alerts.models.Alert;
import com.veldavan.veldavan.R;

public class AlertItemBinding2 extends AlertItemBinding {

    /**
     * Bit 1 means a new alert was set and bit 2 a full refresh; the starting value of -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final LinearLayout contentLayout;
    public final ImageView iconView;

    public AlertItemBinding2(androidx.databinding.DataBindingComponent equal, View root) {
        this(equal, root, ViewDataBinding.mapBindings(equal, root, 5, null, null));
    }

    // Views are mapped once, before the superclass constructor runs
    private AlertItemBinding2(androidx.databinding.DataBindingComponent equal, View root, Object[] bindings) {
        // Slots 4, 2 and 3 become the title, date and message views held by the superclass, slot 0
        // is the root layout and slot 1 the icon; each view's tag is cleared once the view has
        // been located.
        super(equal, root, 0, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.contentLayout = linearLayout;
        this.contentLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.iconView = imageView;
        this.iconView.setTag(null);
        this.messageText.setTag(null);
        // Tagging the root with this binding lets the data binding library look the binding up
        // from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is accepted; any other id returns false and changes nothing.
        if (12 != variableId) {
            return false;
        }
        mAlert = (Alert) variable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String dateTime;
        String message;
        String header;
        int iconRes = 0;
        int read = 0;
        int dateColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Alert alert = this.mAlert;
        // Mask 3 covers both a new alert and a full refresh, so either one triggers the recompute.
        // A null alert leaves the three texts null and the icon and read values at 0, so the date
        // gets the unread color.
        if ((dirtyFlags & 3) != 0) {
            if (alert != null) {
                int iconRes2;
                dateTime = alert.getDateString();
                message = alert.getBody();
                header = alert.getTitle();
                iconRes2 = alert.getIcon();
                read = alert.getRead() ? 1 : 0;
                iconRes = iconRes2;
            } else {
                dateTime = null;
                message = null;
                header = null;
            }
            if ((dirtyFlags & 3) != 0) {
                if (read != 0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Read alerts get the dark text color for the date and unread ones the positive color;
            // the color is resolved against the date view.
            if (read != 0) {
                dateColor = getColorFromResource(this.dateText, R.color.default_dark_text_color_3);
            } else {
                dateColor = getColorFromResource(this.dateText, R.color.alerts_positive_color);
            }
        } else {
            message = null;
            dateTime = null;
            header = null;
        }
        // Views are written only when bit 1 or 2 was taken, so a rebind with no changes leaves
        // them as they are.
        if ((3 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, header);
            this.dateText.setTextColor(dateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTime);
            this.iconView.setImageResource(iconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
