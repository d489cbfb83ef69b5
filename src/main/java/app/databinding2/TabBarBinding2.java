package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

import app.map.toggle.MapToggleViewModel;

public class TabBarBinding2 extends MapToggleBinding  {


    public final static SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public  final CardView card;

    static {
        viewsWithIds.put(R.id.tabBarView, 1);
    }

    public TabBarBinding2(r0.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 2, null, viewsWithIds));
    }

    private TabBarBinding2(r0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TabBarView) bindings[1]);
        this.card =  (CardView) bindings[0];
        this.card.setTag(null);
        root.setTag(r0.k.l.a.dataBinding, this);
        A();
    }

    @Override
    public void A() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        H();
    }

    @Override
    public boolean y() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean J(int variableId, Object variable)  {
        boolean variableSet = false;
        if (289 == variableId) {
            MapToggleViewModel modelValue = (MapToggleViewModel) variable;
            variableSet = true;
        }
        return variableSet;
    }


    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        MapToggleViewModel modelVar = (MapToggleViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void s() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
