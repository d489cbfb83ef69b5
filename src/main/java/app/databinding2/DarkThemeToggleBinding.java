package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.profile.settings.theme.DarkThemeToggleViewModel;

import com.veldavan.veldavan.R;

public abstract class DarkThemeToggleBinding extends ViewDataBinding {

    public DarkThemeToggleBinding(Object bindingComponent, View root, int localFieldCount
        , ComeHomeToggleBinding host
        , android.view.View separator
        , android.widget.ImageView iconImage
        , androidx.appcompat.widget.SwitchCompat themeSwitch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.host = host;
        if (host != null) {
            host.darkThemeToggleBinding = this;
        }
        this.themeSwitch = themeSwitch;
    }

    public final ComeHomeToggleBinding host;
    public final androidx.appcompat.widget.SwitchCompat themeSwitch;

    public DarkThemeToggleViewModel toggleModel;

    public static DarkThemeToggleBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DarkThemeToggleBinding)ViewDataBinding.z(inflater
            , R.layout.view_dark_theme_toggle, parent, attachToParent, r0.k.f.b);
    }

}
