/*
 * Abstract binding for the home improvement condition layout. It keeps the layout's image view and
 * an ImprovementConditionViewModel, and a concrete subclass applies that model through setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.home.improvement.condition2.ImprovementConditionViewModel;

public abstract class HomeImprovementConditionBinding extends ViewDataBinding {

    public ImprovementConditionViewModel model;

    public final ImageView image;

    public HomeImprovementConditionBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setModel(ImprovementConditionViewModel model);

    /**
     * Inflates view_home_improvement_condition with the default component. A null root means no
     * parent layout params are applied, and attachToRoot is then ignored.
     */
    public static HomeImprovementConditionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (HomeImprovementConditionBinding) inflateInternal(inflater, R.layout.view_home_improvement_condition, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
