/*
 * Binding base for the typical-home dialog layout. It holds no view references, only a nullable
 * TypicalHomeDialogViewModel. Subclasses implement setItem, and inflate builds
 * view_typical_home_dialog with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.typicalhomedialog.TypicalHomeDialogViewModel;

import com.veldavan.veldavan.R;

public abstract class TypicalHomeDialogBinding extends ViewDataBinding{
    /**
     * Null until setItem or a direct assignment fills it.
     */
    @Nullable
    public TypicalHomeDialogViewModel item;
    public TypicalHomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static TypicalHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot
                                   ) {
        return inflateInternal(inflater, R.layout.view_typical_home_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets callers set the item through this type without naming the concrete binding class.
     */
    public abstract void setItem(@Nullable TypicalHomeDialogViewModel item);

}
