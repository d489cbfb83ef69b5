/*
 * Holds the three text views of one alert row, passed in by a subclass constructor, and a public
 * mAlert field for an alert model; it adds no binding logic of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.dal.network.services.alerts.models.Alert;

public abstract class AlertItemBinding extends ViewDataBinding {
    public Alert mAlert;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView messageText;

    public AlertItemBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.titleText = textView;
        this.dateText = textView2;
        this.messageText = textView3;
    }
}
