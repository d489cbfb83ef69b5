/*
 * Drives a heatmap card from a LayerTabsViewModel. The card has a status title, a progress bar, a
 * subtitle and a loading container whose visibility follows the loading and error state, plus
 * previous and next tab views wired to the model's hide and show callbacks. setVariable 289
 * registers the model at local field 0. onChangeHeatmap turns notifications for fields 0, 266,
 * 245, 87 and 219 into dirty bits 1, 2, 4, 8 and 16, and invalidateAll sets bit 32.
 * executeBindings computes each value only when a mask covering its inputs is dirty, then applies
 * it. Clicks return through _internalCallbackOnClick with the ids set in the constructor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

import app.generated.callback.OnClickListener;
import app.heatmap.scale.LayerTabsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TabBarBinding extends HeatmapCardBinding implements OnClickListener.Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final TextView previousTabView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView nextTabView;
    public final LinearLayout loadingContainer;
    /**
     * These click listeners carry ids 1 and 2, which select the branch in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.tabBarView, 9);
    }

    public TabBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots. The tab bar has no binding expression and reaches slot 9 through
        // sViewsWithIds; the other views are found by their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TabBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 5, 6 and 9 go to the base class; its container, legendLayout and controlsLayout
        // fields have their tags cleared below.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (TabBarView) bindings[9]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.legendLayout.setTag(null);
        this.previousTabView = (TextView) bindings[7];
        this.previousTabView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.nextTabView = (TextView) bindings[8];
        this.nextTabView.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[4];
        this.loadingContainer.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.controlsLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are created before invalidateAll, so the first executeBindings, which
        // attaches them under bit 32, finds them set.
        this.mCallback2 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit. It is the only bit that reattaches the click listeners,
            // and every mask in executeBindings includes it.
            this.mDirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeatmap((LayerTabsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeatmap(LayerTabsViewModel heatmap, int fieldId) {
        // Each property id gets its own bit, so executeBindings recomputes only the values whose
        // masks include that bit. For example, field 266 sets bit 2, which only the title mask 35
        // covers.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 245) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            LayerTabsViewModel heatmap = (LayerTabsViewModel) variable;
            // Registers the model at local field 0 so its property changes reach onChangeHeatmap.
            // The notify call then tells observers of this binding that variable 289 changed.
            this.updateRegistration(0, heatmap);
            this.mHeatmap = heatmap;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            this.notifyPropertyChanged(289);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LayerTabsViewModel heatmap = this.mHeatmap;
        String title = null;
        int progressBarVisibility = 0;
        int subtitleVisibility = 0;
        int loadingContainerVisibility = 0;
        // 63 covers all six bits. Each inner mask is bit 1 plus bit 32 plus the bits of the fields
        // its branch depends on.
        if ((dirtyFlags & 63) != 0) {
            // 45 = 1|4|8|32. Loading true with no error leaves 0 (VISIBLE). Loading null counts as
            // not loading and gives 4. A null model leaves 0.
            if ((dirtyFlags & 45) != 0) {
                if (heatmap != null) {
                    // Hidden (INVISIBLE) unless loading and without error.
                    Boolean loading = heatmap.getLoadingSubject().getValue();
                    if ((loading != null ? !loading.booleanValue() : true) || heatmap.getHasError()) {
                        progressBarVisibility = 4;
                    }
                }
            }
            // 41 = 1|8|32. The subtitle is hidden only when a model exists and reports no error,
            // so it shows on error or when there is no model.
            if ((dirtyFlags & 41) != 0) {
                if (heatmap != null && !heatmap.getHasError()) {
                    subtitleVisibility = 4;
                }
            }
            // 35 = 1|2|32. With a null model, the title is set to null.
            if ((dirtyFlags & 35) != 0) {
                if (heatmap != null) {
                    title = heatmap.getStatusText();
                }
            }
            // 57 = 1|8|16|32. This is the inverse of the progress-bar case: loading true or an
            // error gives 4, while loading false or null with no error gives 0.
            if ((dirtyFlags & 57) != 0) {
                if (heatmap != null) {
                    // Hidden (INVISIBLE) while loading or on error.
                    Boolean loading = heatmap.getLoadingSubject().getValue();
                    if ((loading != null ? loading.booleanValue() : false) || heatmap.getHasError()) {
                        loadingContainerVisibility = 4;
                    }
                }
            }
        }
        // Only invalidateAll sets bit 32, so the listeners are reattached on full rebinds and not
        // on model changes.
        if ((dirtyFlags & 32) != 0) {
            this.previousTabView.setOnClickListener(this.mCallback2);
            this.nextTabView.setOnClickListener(this.mCallback3);
        }
        // Each write uses the same mask as its computation, so a view is only touched when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 35) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 45) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 41) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 57) != 0) {
            this.loadingContainer.setVisibility(loadingContainerVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        switch (callbackArg_0) {
            // Id 1 belongs to previousTabView's listener and runs the model's hide callback.
            case 1: {
                LayerTabsViewModel heatmap = this.mHeatmap;
                boolean hasHeatmap = (heatmap) != null;
                if (hasHeatmap) {
                    Function0<Unit> callback = heatmap.getOnHideCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                break;
            }
            // Id 2 belongs to nextTabView's listener and runs the model's show callback.
            case 2: {
                LayerTabsViewModel heatmap = this.mHeatmap;
                boolean hasHeatmap = (heatmap) != null;
                if (hasHeatmap) {
                    Function0<Unit> callback = heatmap.getOnShowCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                break;
            }
        }
    }
}
