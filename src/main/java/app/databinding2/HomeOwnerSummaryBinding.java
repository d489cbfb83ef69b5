/*
 * Abstract binding for the home-owner summary card, built from R.layout.view_home_owner_summary.
 * The constructor stores its generically named view parameters under descriptive field names,
 * including an AnimatedNumberView. Subclasses implement setSummary to bind a
 * HomeOwnerSummaryViewModel held in the protected summary field, which getSummary returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.homeowner.summary.HomeOwnerSummaryViewModel;

import com.veldavan.veldavan.R;

public abstract class HomeOwnerSummaryBinding extends ViewDataBinding {

    public HomeOwnerSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.TextView textView2
        , com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberView numberView
        , android.widget.FrameLayout frameLayout3
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView textView4
        , android.widget.FrameLayout frameLayout
        , android.widget.TextView textView5
    ) {
        super(bindingComponent, root, localFieldCount);
        // The fields map as follows: leftIcon to iconLeft, rightIcon to iconRight, textView2 to
        // titleText, numberView to animatedNumber, textView4 to valueText, frameLayout to frame
        // and textView5 to detailText. The container parameter keeps its own name.
        this.iconLeft = leftIcon;
        this.iconRight = rightIcon;
        this.titleText = textView2;
        this.animatedNumber = numberView;
        this.container = container;
        this.valueText = textView4;
        this.frame = frameLayout;
        this.detailText = textView5;
    }

    public final android.widget.ImageView iconLeft;
    public final android.widget.ImageView iconRight;
    public final android.widget.TextView titleText;
    public final com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberView animatedNumber;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView valueText;
    public final android.widget.FrameLayout frame;
    public final android.widget.TextView detailText;

    public abstract void setSummary(HomeOwnerSummaryViewModel summary);

    /**
     * Because it is protected, subclasses and classes in this package can assign it, while other
     * code reads it through getSummary. It is null until it is set.
     */
    protected HomeOwnerSummaryViewModel summary;

    public HomeOwnerSummaryViewModel getSummary() {
        return summary;
    }

    /**
     * The parent may be null; with attachToParent false, it only supplies layout parameters for
     * the inflated root.
     */
    public static HomeOwnerSummaryBinding inflateView(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (HomeOwnerSummaryBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_home_owner_summary, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
