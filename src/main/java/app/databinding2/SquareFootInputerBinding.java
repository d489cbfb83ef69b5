/*
 * Abstract binding for the square-foot input layout. It exposes its back-press-aware edit text as
 * a final field, fixed at construction and never reassigned, and declares no variables. inflate
 * builds view_square_foot_inputer with the default binding component and casts the result to this
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

public abstract class SquareFootInputerBinding extends ViewDataBinding {
    public final BackPressAwareEditText squareFootEditText;

    public SquareFootInputerBinding(Object _bindingComponent, View _root, int _localFieldCount, BackPressAwareEditText squareFootEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.squareFootEditText = squareFootEditText;
    }

    public static SquareFootInputerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SquareFootInputerBinding) inflateInternal(inflater, R.layout.view_square_foot_inputer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
