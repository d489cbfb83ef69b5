/*
 * Holds the RecyclerView of the settings group layout and a settings group view model slot, and
 * inflates the layout through the binding library. setSettingsGroup is left to a subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.group.SettingsGroupViewModel;

import com.veldavan.veldavan.R;

public abstract class SettingsGroupBinding extends androidx.databinding.ViewDataBinding {
    public SettingsGroupViewModel settingsGroup;
    public final RecyclerView recyclerView;

    public SettingsGroupBinding(Object bindingComponent, View view, int i, RecyclerView recyclerView2) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView2;
    }

    public static SettingsGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SettingsGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_settings_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by a subclass; this class never writes settingsGroup itself.
     */
    public abstract void setSettingsGroup(SettingsGroupViewModel settingsGroupViewModel);
}
