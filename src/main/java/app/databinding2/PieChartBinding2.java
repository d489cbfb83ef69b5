/*
 * Binds the pie-chart deep-dive layout. executeBindings reads the area percent from the view
 * model's pie chart model and derives three values from it: a drawable for the icon, a visibility
 * for a layout group and a percent label. It then passes the view model to an included
 * value-adjustment binding and runs that binding. Each output has its own dirty bit, set by
 * onChangeViewModel for property ids 147, 145 and 146, so one property change refreshes one view.
 * Bit 0 (new view model or all properties changed) and bit 4 (full rebind from invalidateAll)
 * refresh everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.util.RxUtils;

import com.veldavan.controls.views.PieChart;
import com.veldavan.veldavan.R;

import kotlin.math.MathKt;

public class PieChartBinding2 extends PieChartDeepDiveBinding3  {

    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes view_value_adjustment, whose binding is placed at index 4 of the
        // six-slot bindings array.
        sIncludes.setIncludes(0, new String[]{"view_value_adjustment"}, new int[]{4}, new int[]{R.layout.view_value_adjustment});
        sViewsWithIds = new SparseIntArray();
        // The pie chart has an id but no expression, so it is only collected at index 5 for the
        // superclass constructor.
        sViewsWithIds.put(R.id.pieChart, 5);
    }

    /**
     * Bits 0 to 4 follow the mapping at the end of the class. The initial -1 is overwritten with
     * the full-rebind bit alone when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final ValueAdjustmentBinding adjustmentBinding;
    @NonNull
    public final LinearLayout visibilityGroup;
    @NonNull
    public final ImageView pieIcon;
    @NonNull
    public final TextView percentText;

    // runtime
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.avm.piechartdeepdive.PieChartDeepDiveViewModel viewModel = mViewModel;
        // These defaults are what the views receive when no view model is bound: a visible group,
        // drawable id 0 and a null label.
        int viewModelModel4FShowBackgroundViewGONEViewVISIBLE = View.VISIBLE;
        int pieIconDrawableRCirclePieChartForegroundRCirclePieChartBackground = 0;
        java.lang.String viewModelGetModel4FPercentLabel2 = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                // Mask 0x15 is bits 0, 2 and 4, so the icon is recomputed only for a new view
                // model, property 145 or a full rebind.
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // more than three quarters shows the background circle
                    pieIconDrawableRCirclePieChartForegroundRCirclePieChartBackground = viewModel.getPieChartModel().getPieGraphRegression().getAreaPercent() > 0.75F ? R.drawable.circle_pie_chart_background : R.drawable.circle_pie_chart_foreground;
                }

                // a percentage between one and three quarters hides the group
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null && !(viewModel.getPieChartModel().getPieGraphRegression().getAreaPercent() > 0.75F) && !(viewModel.getPieChartModel().getPieGraphRegression().getAreaPercent() < 0.25F)) {
                        // Mask 0x13 (bits 0, 1 and 4) guards this. A percent of 0.5 is neither
                        // above 0.75 nor below 0.25, so the group becomes GONE; 0.8 or 0.1 leave
                        // it VISIBLE.
                        viewModelModel4FShowBackgroundViewGONEViewVISIBLE = View.GONE;
                }

                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // Above 0.75 the label shows the remaining share with the background detail
                    // text. For example, 0.8 gives roundToInt((1 - 0.8) * 100) = 20, so the label
                    // is "20% " plus that text, while 0.6 gives "60% " plus the foreground detail
                    // text.
                    viewModelGetModel4FPercentLabel2 = viewModel.getPieChartModel().getPieGraphRegression().getAreaPercent() > 0.75F
                            ? MathKt.roundToInt((1 - viewModel.getPieChartModel().getPieGraphRegression().getAreaPercent()) * 100) + "% " + viewModel.getPieChartModel().getBackgroundDetailText()
                            : MathKt.roundToInt(viewModel.getPieChartModel().getPieGraphRegression().getAreaPercent() * 100) + "% " + viewModel.getPieChartModel().getForegroundDetailText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // The adjustment binding gets the view model only on bit 0 or bit 4; the three
            // property-specific bits leave it alone.
            this.adjustmentBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.visibilityGroup.setVisibility(viewModelModel4FShowBackgroundViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With no view model bound, drawable id 0 is passed here, and the label below is set
            // to null.
            RxUtils.setImageResource(this.pieIcon, pieIconDrawableRCirclePieChartForegroundRCirclePieChartBackground);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.percentText, viewModelGetModel4FPercentLabel2);
        }
        // The included binding is executed on every pass so its own pending changes are flushed
        // together with this binding's.
        executeBindingsOn(adjustmentBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and every mask in executeBindings includes it,
                // so all views are recomputed on the next pass.
                mDirtyFlags = 0x10L;
        }
        adjustmentBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adjustmentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.avm.piechartdeepdive.PieChartDeepDiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.avm.piechartdeepdive.PieChartDeepDiveViewModel ViewModel, int fieldId) {
        // field id 0: any property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 147) {
            // Property 147 sets bit 1, which only the visibility mask 0x13 contains.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 145) {
            // Property 145 sets bit 2, which only the icon mask 0x15 contains.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 146) {
            // Property 146 sets bit 3, which only the label mask 0x19 contains.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 289 is the id of the bound view model variable
        if (289 == variableId) {
            setViewModel((app.avm.piechartdeepdive.PieChartDeepDiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.avm.piechartdeepdive.PieChartDeepDiveViewModel ViewModel) {
        // Observing the view model as local field 0 routes its property changes through
        // onFieldChange to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    public PieChartBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PieChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the pie chart from index 5 and a count of one observed local
        // field.
        super(bindingComponent, root, 1, (PieChart) bindings[5]);
        this.adjustmentBinding = (ValueAdjustmentBinding) bindings[4];
        setContainedBinding(this.adjustmentBinding);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.visibilityGroup = (LinearLayout) bindings[1];
        this.visibilityGroup.setTag(null);
        this.pieIcon = (ImageView) bindings[2];
        this.pieIcon.setTag(null);
        this.percentText = (TextView) bindings[3];
        this.percentText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The final invalidateAll marks a full rebind so the first pass computes every view.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 147 (group visibility)
        flag 2 (0x4L): viewModel property 145 (icon drawable)
        flag 3 (0x8L): viewModel property 146 (percent label)
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
