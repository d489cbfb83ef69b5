/*
 * Binds a LocationDeepDiveViewModel to a layout holding a map view, a scale view and an included
 * value-adjustment layout. The binding renders nothing itself: it forwards the view model to the
 * included ValueAdjustmentBinding and runs that child's bindings from its own `executeBindings`.
 * Invalidation and pending-binding checks are passed on to the child as well, so the two refresh
 * together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.veldavan.veldavan.R;
import com.veldavan.veldavan.search.heatmaps.scaleView.HeatMapScaleView;

import app.ui.locationdeepdive.LocationDeepDiveViewModel;

public class HeatMapBinding extends LocationDeepDiveBinding4 {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdsMap;

	static {
		// There are four slots in total. Slot 0, the root, includes `view_value_adjustment` as
		// slot 1, and `scaleView` and `mapView` are found by id as slots 2 and 3.
		includedLayouts = new ViewDataBinding.IncludedLayouts(4);
		includedLayouts.setIncludes(0, new String[]{"view_value_adjustment"}, new int[]{1}, new int[]{R.layout.view_value_adjustment});
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.scaleView, 2);
		viewIdsMap.put(R.id.mapView, 3);
	}

	public final LinearLayout rootContainer;
	/**
	 * Bit 1 means the view model was replaced or changed as a whole; bit 2 means a full
	 * invalidation.
	 */
	public long dirtyFlags = -1L;
	public final ValueAdjustmentBinding valueAdjustmentBinding;

	public HeatMapBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdsMap));
	}

	private HeatMapBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1, (MapView) objects[3], (HeatMapScaleView) objects[2]);

		this.valueAdjustmentBinding = (ValueAdjustmentBinding) objects[1];
		// `setContainedBinding` makes this binding the child's container; it is skipped when the
		// include is absent.
		if (this.valueAdjustmentBinding != null)
			setContainedBinding(this.valueAdjustmentBinding);

		this.rootContainer = (LinearLayout) objects[0];
		this.rootContainer.setTag(null);

		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}

		// The child is invalidated too, so a full refresh also rebinds its views.
		this.valueAdjustmentBinding.invalidateAll();

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L)
				return true;
		}

		// Pending work in the child counts as pending here, because the child's bindings are run
		// from this binding's `executeBindings`.
		if (this.valueAdjustmentBinding.hasPendingBindings())
			return true;
		return false;
	}

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId) {
		boolean handled = false;
		switch (index) {
			case 0: {
				LocationDeepDiveViewModel viewModel = (LocationDeepDiveViewModel) object;

				// Only whole-object changes (field id 0) are tracked; any other field id returns
				// false.
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
					}

					handled = true;
				}

				break;
			}
		}
		return handled;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled = false;
		if (289 == variableId) {
			LocationDeepDiveViewModel viewModel = (LocationDeepDiveViewModel) variable;
			setViewModel(viewModel);

			handled = true;
		}
		return handled;
	}

	@Override
	public void setViewModel(LocationDeepDiveViewModel viewModel) {
		this.updateRegistration(0, viewModel);
		this.viewModel = viewModel;

		synchronized (this) {
			dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(289);

		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		LocationDeepDiveViewModel viewModel = this.viewModel;
		// With mask 3, the model is passed down only on a model change or a full invalidation, not
		// on every pass.
		if ((dirtyFlags & 3) != 0) {
			this.valueAdjustmentBinding.setViewModel(viewModel);
		}
		// Runs the child's pending bindings on every pass, even when this binding had nothing
		// dirty.
		executeBindingsOn(this.valueAdjustmentBinding);
	}

}
