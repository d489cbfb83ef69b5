/*
 * Holds the claimed-home layout's image, worth label, animated worth number, address text and
 * background frame, plus a public EvdaRexViewModel slot. inflate creates the layout through
 * inflateInternal with the default binding component and casts the result. setViewModel is left
 * abstract for the generated subclass to implement.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberView;

import app.evdarex.EvdaRexViewModel;

public abstract class EvdaRexViewBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView homeWorthLabel;
    public final AnimatedNumberView homeWorthText;
    public final TextView addressText;
    public final FrameLayout transparentBackground;
    public EvdaRexViewModel viewModel;

    /**
     * Views are stored by role rather than by parameter name: txtOwner becomes homeWorthLabel,
     * txtHomeValue becomes homeWorthText, imgHome becomes image and root2 becomes
     * transparentBackground.
     */
    public EvdaRexViewBinding(Object bindingComponent, View root, int localFieldCount, TextView txtHomeAddress, TextView txtOwner, AnimatedNumberView txtHomeValue,
                                     ImageView imgHome, FrameLayout root2) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = txtHomeAddress;
        this.homeWorthLabel = txtOwner;
        this.homeWorthText = txtHomeValue;
        this.image = imgHome;
        this.transparentBackground = root2;
    }

    /**
     * Throws ClassCastException if the binding created for view_claimed_home is not an
     * EvdaRexViewBinding.
     */
    public static EvdaRexViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (EvdaRexViewBinding) inflateInternal(inflater, R.layout.view_claimed_home, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(EvdaRexViewModel viewModel);
}
