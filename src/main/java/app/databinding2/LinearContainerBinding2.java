/*
 * Binding for a layout with only a root LinearLayout, typed for a NearbyHomeSalesItem. It follows
 * the dirty-flag cycle: construction marks bit 2 and requests a rebind, and `executeBindings`
 * clears the flags. It binds no values to the view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nearby.homes.sales.NearbyHomeSalesItem;

public class LinearContainerBinding2 extends NearbyHomeSalesRecentActivityBinding {
	public final LinearLayout rootLayout;
	/**
	 * Bit 1 means the variable changed; bit 2 means a full invalidation.
	 */
	public long dirtyFlags = -1L;

	public LinearContainerBinding2(DataBindingComponent bindingComponent, View view) {
		// One slot and no id map; the only slot is the root layout.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
	}

	private LinearContainerBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1);
		this.rootLayout = (LinearLayout) objects[0];
		this.rootLayout.setTag(null);

		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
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
		boolean handled = false;
		switch (index) {
			case 0: {
				NearbyHomeSalesItem viewModel = (NearbyHomeSalesItem) object;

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
		// Accepts id 289 and casts the value to NearbyHomeSalesItem, throwing `ClassCastException`
		// for other types; the value is not kept.
		if (289 == variableId) {
			NearbyHomeSalesItem viewModel = (NearbyHomeSalesItem) variable;

			handled = true;
		}
		return handled;
	}

	@Override
	public void executeBindings() {
		// Only resets the flags, so `hasPendingBindings` reports false afterwards.
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

}
