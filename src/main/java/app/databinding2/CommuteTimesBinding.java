/*
 * Abstract binding for the commute times layout that holds its views and a CommuteViewModel slot.
 * The views are a results area with distance and duration text, icon circles for three travel
 * modes, a progress bar and an error-retry view. A concrete subclass supplies the views; no code
 * in this class reads or writes the model.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.error.GenericErrorRetryView;

import app.commute.detail.CommuteViewModel;

public abstract class CommuteTimesBinding extends ViewDataBinding {

    /**
     * Inflates view_commute_times with the default binding component. The attach flag decides
     * whether the inflated view is added to root.
     */
    public static CommuteTimesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflateInternal(inflater, R.layout.view_commute_times, root, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass passes the views in this parameter order. _localFieldCount tells the superclass
     * how many observable objects the binding may register.
     */
    public CommuteTimesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bicycleIcon
        , FrameLayout bicycleCircle
        , LinearLayout resultsLayout
        , TextView distanceValueText
        , ImageView drivingIcon
        , FrameLayout drivingCircle
        , GenericErrorRetryView errorRetry
        , TextView durationHoursText
        , TextView durationMinutesText
        , ProgressBar progressBar
        , LinearLayout contentContainer
        , LinearLayout root1
        , ImageView walkingIcon
        , FrameLayout walkingCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bicycleIcon = bicycleIcon;
        this.bicycleCircle = bicycleCircle;
        this.resultsLayout = resultsLayout;
        this.distanceValueText = distanceValueText;
        this.drivingIcon = drivingIcon;
        this.drivingCircle = drivingCircle;
        this.errorRetry = errorRetry;
        this.durationHoursText = durationHoursText;
        this.durationMinutesText = durationMinutesText;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
        this.walkingIcon = walkingIcon;
        this.walkingCircle = walkingCircle;
    }

    public final ImageView bicycleIcon;
    public final FrameLayout bicycleCircle;
    public final LinearLayout resultsLayout;
    public final TextView distanceValueText;
    public final ImageView drivingIcon;
    public final FrameLayout drivingCircle;
    public final GenericErrorRetryView errorRetry;
    public final TextView durationHoursText;
    public final TextView durationMinutesText;
    public final ProgressBar progressBar;
    public final LinearLayout contentContainer;
    public final ImageView walkingIcon;
    public final FrameLayout walkingCircle;
    /**
     * The field is public and mutable. No code in this class observes it, so assigning it does not
     * by itself refresh any view.
     */
    public CommuteViewModel viewModel;
}
