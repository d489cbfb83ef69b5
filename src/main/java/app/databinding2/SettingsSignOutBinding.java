/*
 * Abstract binding for the settings sign-out layout that exposes its Button. It has no model and
 * declares no setModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class SettingsSignOutBinding extends ViewDataBinding {

    public final Button button;

    public SettingsSignOutBinding(Object bindingComponent, View root, int localFieldCount, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    /**
     * Inflates view_settings_sign_out with the default binding component and casts the result.
     * With attachToRoot true the button layout is added to root.
     */
    public static SettingsSignOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SettingsSignOutBinding) inflateInternal(inflater, R.layout.view_settings_sign_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
