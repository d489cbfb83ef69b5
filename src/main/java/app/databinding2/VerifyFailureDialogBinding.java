/*
 * Abstract binding for the verify-failure dialog layout that exposes only its action button, has
 * no variable, and is built by inflate from R.layout.fragment_verify_failure_dialog with the
 * default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class VerifyFailureDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    public VerifyFailureDialogBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    @NonNull
    public static VerifyFailureDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_verify_failure_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
