/*
 * Abstract binding over two text views that holds a nullable DetailItemViewModel and has no
 * inflate helper, so it is built only through a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.agent.detail.DetailItemViewModel;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @Nullable
    public DetailItemViewModel item;

    /**
     * firstText and secondText are stored in the order they are passed.
     */
    public TextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
