/*
 * Abstract binding type for a layout with a button and a description text; subclasses supply the
 * binding logic, and inflate builds an instance from the equity-details-prompt layout with the
 * default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button, TextView descriptionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot follows LayoutInflater rules: when it is true the inflated view is added to
     * root, so root must then be non-null.
     */
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_equity_details_prompt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
