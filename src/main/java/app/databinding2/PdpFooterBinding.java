/*
 * Abstract binding for the Pdp footer layout R.layout.view_pdp_footer, inflated by inflateView. It
 * exposes nine views under descriptive field names and keeps a PdpFooterViewModel in model.
 * Subclasses implement setFooter, and getFooter reads the model field back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.footer.PdpFooterViewModel;

import com.veldavan.veldavan.R;

public abstract class PdpFooterBinding extends ViewDataBinding {

    public PdpFooterBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.FrameLayout frameLayout
        , android.widget.TextView textView4
        , android.widget.ImageView imageView
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , android.widget.TextView textView9
    ) {
        super(bindingComponent, root, localFieldCount);
        // The fields map in parameter order: textView to titleText, textView2 to subtitleText,
        // frameLayout to frame, textView4 to valueText and imageView to iconView. Then textView6
        // goes to labelText, textView7 to footerText, textView8 to leftText and textView9 to
        // rightText.
        this.titleText = textView;
        this.subtitleText = textView2;
        this.frame = frameLayout;
        this.valueText = textView4;
        this.iconView = imageView;
        this.labelText = textView6;
        this.footerText = textView7;
        this.leftText = textView8;
        this.rightText = textView9;
    }

    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.FrameLayout frame;
    public final android.widget.TextView valueText;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView labelText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView leftText;
    public final android.widget.TextView rightText;

    public abstract void setFooter(PdpFooterViewModel footer);

    /**
     * Returns the public model field, so a value written straight to model is exactly what
     * getFooter returns; before any write, it returns null.
     */
    public PdpFooterViewModel getFooter() {
        return model;
    }

    public PdpFooterViewModel model;

    /**
     * With attachToParent false, parent only supplies layout parameters for the inflated root.
     */
    public static PdpFooterBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PdpFooterBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_pdp_footer, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
