package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract card binding whose constructor accepts a title text view, an icon image view and a
 * subtitle text view.
 */
public abstract class IconTitleCardBinding extends ViewDataBinding {

    public IconTitleCardBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , android.widget.TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
