/*
 * Base binding for a card layout with tabs that keeps a reference to the card tab bar view.
 * Subclasses receive the card container and title text through the constructor alongside the tab
 * bar.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.avmDeepDive.cardTabs.CardTabBarView;

public abstract class CardTabBarBinding extends ViewDataBinding {
    public final CardTabBarView tabBar;
    public CardTabBarBinding(Object bindingComponent, View root, int localFieldCount
        , CardTabBarView tabBar
        , CardView fragmentContainer
        , TextView titleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabBar = tabBar;
    }
}
