/*
 * Binding for a layout with a ConstraintLayout root and a MapView found by id; it holds references
 * to those views and binds no data. Having zero observable fields, `onFieldChange` always returns
 * false, and `executeBindings` only clears the single dirty bit that `invalidateAll` sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.veldavan.veldavan.R;

public class MapBinding extends PropertyLocationBinding {

	public static final SparseIntArray viewIdsMap;

	static {
		viewIdsMap = new SparseIntArray();
		// Slot 1 is the map view, and slot 0 is the root.
		viewIdsMap.put(R.id.map, 1);
	}

	public final ConstraintLayout rootLayout;
	/**
	 * Bit 1 is the only flag, and it marks a full invalidation.
	 */
	public long dirtyFlags = -1L;

	public MapBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdsMap));
	}

	private MapBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		// Zero observable fields are passed, so no registrations are ever made.
		super(bindingComponent, view, 0, (MapView) objects[1]);
		this.rootLayout = (ConstraintLayout) objects[0];
		this.rootLayout.setTag(null);

		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L)
				return true;
			return false;
		}
	}

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId) {
		return false;
	}

	// Any variable is accepted; nothing in this layout is bound to it
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

}
