/*
 * Base binding for the property comps details screen, holding its title text, error text and
 * RecyclerView. The concrete subclass casts the mapped views and passes them to the constructor,
 * and callers get an instance from inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavan.veldavan.R;

public abstract class FragmentPropertyCompsDetailsBinding extends ViewDataBinding{
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtError;
    @NonNull
    public final TextView txtTitle;
    /**
     * The order is list, error text, title. The two TextViews share a type, so swapping them
     * compiles but binds the wrong views.
     */
    public FragmentPropertyCompsDetailsBinding(Object _bindingComponent, View _root, int
            _localFieldCount, RecyclerView recyclerView, TextView txtError, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtError = txtError;
        this.txtTitle = txtTitle;
    }

    /**
     * Builds fragment_property_comps_details through inflateInternal with the default binding
     * component.
     */
    public static FragmentPropertyCompsDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_property_comps_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
