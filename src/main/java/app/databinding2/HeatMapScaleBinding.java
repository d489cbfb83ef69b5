/*
 * Abstract binding for the heat-map scale layout. It keeps the gradient frame, label row, min, mid
 * and max labels, indicator image, title and info button as final fields. It also declares a
 * setter for a LayerController that serves as the layout's variable. inflate builds
 * view_heat_map_scale with the default binding component and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import map.layer.LayerController;

import com.veldavan.veldavan.R;

public abstract class HeatMapScaleBinding extends ViewDataBinding {
    public final LinearLayout labelsLayout;
    public final FrameLayout gradientFrame;
    public final ConstraintLayout scaleLayout;
    public final TextView minLabel;
    public final TextView midLabel;
    public final TextView maxLabel;
    public final ImageView indicatorImage;
    public final TextView scaleTitle;
    public final ImageView infoButton;
    /**
     * Variable slot for the scale's LayerController. This class never assigns it, so it stays null
     * until a concrete binding does.
     */
    public LayerController mHeatMapScale;

    public HeatMapScaleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView endIcon, LinearLayout endIconContainer, LinearLayout labelsLayout, ImageView startIcon, TextView startLabel, FrameLayout gradientFrame, ConstraintLayout scaleLayout, TextView minLabel, TextView midLabel, TextView maxLabel, ImageView indicatorImage, TextView scaleTitle, ImageView infoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelsLayout = labelsLayout;
        this.gradientFrame = gradientFrame;
        this.scaleLayout = scaleLayout;
        this.minLabel = minLabel;
        this.midLabel = midLabel;
        this.maxLabel = maxLabel;
        this.indicatorImage = indicatorImage;
        this.scaleTitle = scaleTitle;
        this.infoButton = infoButton;
    }

    public static HeatMapScaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HeatMapScaleBinding) inflateInternal(inflater, R.layout.view_heat_map_scale, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the concrete binding decides how the controller is stored and when the views
     * are rebound.
     */
    public abstract void setHeatMapScale(LayerController heatMapScale);
}
