/*
 * Exposes no views from view_settings_info_item, only a public SettingsInfoViewModel field and an
 * abstract setViewModel for the generated subclass. inflate creates the item through
 * inflateInternal with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.settings.info.SettingsInfoViewModel;

public abstract class SettingsInfoItemViewBinding extends ViewDataBinding {
    public SettingsInfoViewModel viewModel;

    public SettingsInfoItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SettingsInfoItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast requires the layout's generated binding to be this type, otherwise
        // ClassCastException is thrown.
        return (SettingsInfoItemViewBinding) inflateInternal(inflater, R.layout.view_settings_info_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(SettingsInfoViewModel viewModel);
}
