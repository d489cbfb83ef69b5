package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.error.GenericErrorRetryView;

import app.commute.detail.CommuteViewModel;

public abstract class CommuteTimesBinding extends ViewDataBinding {

    public static CommuteTimesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return z(inflater, R.layout.view_commute_times, root, attach, r0.k.f.b);
    }

    public CommuteTimesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView walkIcon
        , FrameLayout walkContainer
        , LinearLayout timesContainer
        , TextView walkLabel
        , ImageView transitIcon
        , FrameLayout transitContainer
        , GenericErrorRetryView errorRetry
        , TextView driveLabel
        , TextView transitLabel
        , ProgressBar progressBar
        , LinearLayout contentContainer
        , LinearLayout root1
        , ImageView driveIcon
        , FrameLayout driveContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walkIcon = walkIcon;
        this.walkContainer = walkContainer;
        this.timesContainer = timesContainer;
        this.walkLabel = walkLabel;
        this.transitIcon = transitIcon;
        this.transitContainer = transitContainer;
        this.errorRetry = errorRetry;
        this.driveLabel = driveLabel;
        this.transitLabel = transitLabel;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
        this.driveIcon = driveIcon;
        this.driveContainer = driveContainer;
    }

    public final ImageView walkIcon;
    public final FrameLayout walkContainer;
    public final LinearLayout timesContainer;
    public final TextView walkLabel;
    public final ImageView transitIcon;
    public final FrameLayout transitContainer;
    public final GenericErrorRetryView errorRetry;
    public final TextView driveLabel;
    public final TextView transitLabel;
    public final ProgressBar progressBar;
    public final LinearLayout contentContainer;
    public final ImageView driveIcon;
    public final FrameLayout driveContainer;
    public CommuteViewModel mViewModel;
}
