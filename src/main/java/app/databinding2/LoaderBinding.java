/*
 * Exposes the progress bar of the loader layout and inflates that layout through the binding
 * library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class LoaderBinding extends androidx.databinding.ViewDataBinding {
    public final ProgressBar progressBar;

    public LoaderBinding(Object bindingComponent, View view, int i, ProgressBar progressBar2) {
        super(bindingComponent, view, i);
        this.progressBar = progressBar2;
    }

    /**
     * The cast throws ClassCastException if the library maps view_loader to another binding type.
     */
    public static LoaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LoaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_loader, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
