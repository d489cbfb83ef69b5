/*
 * Exposes the single TextView of view_text_display and a public TextItem field. inflate creates it
 * with the default binding component and casts the result; no setViewModel is declared.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.ui.number.TextItem;

public abstract class TextDisplayViewBinding extends ViewDataBinding {
    public final TextView textView;
    public TextItem viewModel;

    /**
     * txtShortValue is stored as textView.
     */
    public TextDisplayViewBinding(Object bindingComponent, View root, int localFieldCount, TextView txtShortValue) {
        super(bindingComponent, root, localFieldCount);
        this.textView = txtShortValue;
    }

    public static TextDisplayViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Throws ClassCastException if the layout's binding is not a TextDisplayViewBinding.
        return (TextDisplayViewBinding) inflateInternal(inflater, R.layout.view_text_display, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
