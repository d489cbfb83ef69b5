/*
 * Holds the title and count texts of one tab layout plus its TabViewModel, inflates the layout
 * through the binding library, and leaves setTab to a subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tabs.selector.tab.TabViewModel;

import com.veldavan.veldavan.R;

public abstract class TabBinding extends ViewDataBinding {
    public TabViewModel tab;
    public final TextView titleText;
    public final TextView countText;

    /**
     * The first TextView becomes titleText and the second becomes countText; they share a type, so
     * only their order tells them apart.
     */
    public TabBinding(Object bindingComponent, View view, int i, TextView textView, TextView textView2) {
        super(bindingComponent, view, i);
        this.titleText = textView;
        this.countText = textView2;
    }

    public static TabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTab(TabViewModel tabViewModel);
}
