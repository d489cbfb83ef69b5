/*
 * Abstract binding for the dark-theme toggle row, inflated from R.layout.view_dark_theme_toggle by
 * inflateView. It wraps an included CardPairBinding in host and exposes the SwitchCompat toggle. A
 * DarkThemeToggleViewModel slot is held in toggleModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.profile.settings.theme.DarkThemeToggleViewModel;

import com.veldavan.veldavan.R;

public abstract class DarkThemeToggleBinding extends ViewDataBinding {

    public DarkThemeToggleBinding(Object bindingComponent, View root, int localFieldCount
        , CardPairBinding host
        , android.view.View separator
        , android.widget.ImageView iconImage
        , androidx.appcompat.widget.SwitchCompat toggle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.host = host;
        // Marks this binding as the container of host, so rebind requests raised by the included
        // binding are routed through this binding.
        setContainedBinding(this.host);
        this.toggle = toggle;
    }

    public final CardPairBinding host;
    public final androidx.appcompat.widget.SwitchCompat toggle;

    /**
     * This field is non-final with no initializer, so it reads null until assigned.
     */
    public DarkThemeToggleViewModel toggleModel;

    public static DarkThemeToggleBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DarkThemeToggleBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.view_dark_theme_toggle, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
