/*
 * Base binding for the card tab layout: inflate builds it from view_card_tab with the default
 * binding component, with z as the attach-to-parent flag. Subclasses implement setTab to accept a
 * TabModel, and mTab is the field that holds one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.tabs.tab.TabModel;
import com.veldavan.veldavan.R;

public abstract class CardTabBinding extends ViewDataBinding {
    public TabModel mTab;

    public CardTabBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static CardTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (CardTabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_card_tab, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTab(TabModel tabModel);
}
