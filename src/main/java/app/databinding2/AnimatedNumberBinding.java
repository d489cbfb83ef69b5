/*
 * Typed holder for a layout whose one exposed child is a RecyclerView. A subclass passes that view
 * to the constructor, and callers get an instance from inflate, which builds the
 * view_animated_number layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public abstract class AnimatedNumberBinding extends ViewDataBinding{
    @NonNull
    public final RecyclerView recyclerView;
    public AnimatedNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates view_animated_number through inflateInternal with the default binding component.
     * When attachToRoot is true, the new views are added to root.
     */
    public static AnimatedNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot
                               ) {
        return inflateInternal(inflater, R.layout.view_animated_number, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
