/*
 * Binds a coordinator-layout screen with an app bar, image, card and recycler list, and hands
 * those views to the parent binding class without pushing any data into them. The public
 * constructor maps the inflated tree into five slots. The private one passes slots 1 to 4 to the
 * superclass and keeps slot 0 as the root. Changes to the view model only set a dirty bit, and
 * executeBindings just clears the bits, so a rebind never touches the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.veldavan.veldavan.R;

import app.home.nearby.NearbyHomesDetailViewModel;

public class CardRecyclerBinding extends NearbyHomeSalesDetailBinding {

    /**
     * Maps layout ids to slots in the array built by mapBindings, so views without a binding tag
     * can still be found; slot 0 is left for the tagged root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBar, 1);
        VIEW_IDS.put(R.id.image, 2);
        VIEW_IDS.put(R.id.cardView, 3);
        VIEW_IDS.put(R.id.recyclerView, 4);
    }

    public final CoordinatorLayout coordinatorLayout;

    public long dirtyFlags = -1;

    public CardRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the tagged root at 0 and the four views listed in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CardRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[1], (CardView) bindings[3],
                (ImageView) bindings[2], (RecyclerView) bindings[4]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Tagging the root with this binding lets the data binding library hand back this instance
        // for the view instead of creating another one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, kept apart from the 0x1 bit that onChangeViewModel
            // sets.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            // the view model is only type-checked, nothing is bound from it
            NearbyHomesDetailViewModel viewModel = (NearbyHomesDetailViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NearbyHomesDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NearbyHomesDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
