/*
 * Binding base for a settings row with a SwitchCompat and a nullable ToggleItem field. A subclass
 * implements setItem and passes the switch to the constructor, and inflate builds
 * view_settings_toggle_item.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.toggle2.ToggleItem;

import com.veldavan.veldavan.R;

public abstract class SettingsToggleItemBinding extends ViewDataBinding{
    /**
     * Public and nullable; it stays null until setItem or a caller assigns it.
     */
    @Nullable
    public ToggleItem item;
    @NonNull
    public final SwitchCompat itemToggle;
    public SettingsToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        SwitchCompat itemToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemToggle = itemToggle;

    }
    /**
     * Uses the default binding component. With attachToRoot true, the row is added to root at
     * once.
     */
    public static SettingsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot
                                   ) {
        return inflateInternal(inflater, R.layout.view_settings_toggle_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * Must be implemented by the concrete binding.
     */
    public abstract void setItem(@Nullable ToggleItem item);

}
