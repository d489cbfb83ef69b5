/*
 * Abstract binding for a settings sign-up row with a title and a description text. It stores both
 * views, holds the SignUpItem in data and leaves setData to subclasses, while inflate builds it
 * from the settings sign-up layout with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.ui.signup.SignUpItem;

public abstract class SettingsSignUpBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView descriptionView;
    public SignUpItem data;

    /**
     * Views must be passed in title, description order; both are TextViews, so a swap still
     * compiles but fills the wrong fields.
     */
    public SettingsSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public static SettingsSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_settings_sign_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(@Nullable SignUpItem data);

}
