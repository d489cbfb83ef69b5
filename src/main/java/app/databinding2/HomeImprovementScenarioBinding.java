/*
 * Binding base for one home-improvement scenario view, holding its image, its loading bar and a
 * protected ImprovementViewModel field. Subclasses implement setScenario, and getScenario returns
 * whatever that field holds.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.improvement.gla.ImprovementViewModel;

import com.veldavan.veldavan.R;

public abstract class HomeImprovementScenarioBinding extends ViewDataBinding{
    public final ImageView scenarioImage;
    public final ProgressBar loadingBar;
    /**
     * Protected so a subclass's setScenario can write it; it is null until then.
     */
    @Nullable
    protected ImprovementViewModel scenario;
    public HomeImprovementScenarioBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ImageView scenarioImage, ProgressBar loadingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scenarioImage = scenarioImage;
        this.loadingBar = loadingBar;
    }

    public static HomeImprovementScenarioBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean
                                                                 attachToRoot) {
        return inflateInternal(inflater, R.layout.view_home_improvement_scenario, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    public abstract void setScenario(@Nullable ImprovementViewModel scenario);

    /**
     * Returns the field as it is, which is null unless a subclass has written it.
     */
    @Nullable
    public ImprovementViewModel getScenario() {
        return scenario;
    }

}
