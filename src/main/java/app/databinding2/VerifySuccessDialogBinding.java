/*
 * Abstract binding for the verify-success dialog layout. It has no child view fields and no
 * variables, so its only behaviour is inflate, which builds fragment_verify_success_dialog with
 * the default binding component and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class VerifySuccessDialogBinding extends ViewDataBinding {
    public VerifySuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VerifySuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (VerifySuccessDialogBinding) inflateInternal(inflater, R.layout.fragment_verify_success_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
