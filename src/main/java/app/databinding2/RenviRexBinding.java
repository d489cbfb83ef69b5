/*
 * Binds a RenviRexItem's label into a TextView next to a Spinner. `setVariable` registers the
 * item, stores it and marks bit 1 inline instead of going through a setter, and `onFieldChange`
 * marks bit 1 on whole-object notices. `executeBindings` reads `getLabel()` through the
 * SelectableItem type and writes it to `valueText`.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.homeowner.edit.SelectableItem;
import app.renvirex.ui.RenviRexItem;

public class RenviRexBinding extends HomeOwnerRenviRexDetailItemBinding {
	public static final SparseIntArray viewIdsMap;

	static {
		viewIdsMap = new SparseIntArray();
		// Only the spinner is looked up by id, as slot 2; slot 0 is the root and slot 1 the value
		// text.
		viewIdsMap.put(R.id.renviRex, 2);
	}

	public final LinearLayout containerLayout;
	/**
	 * Bit 1 means the item was replaced or changed as a whole; bit 2 means a full invalidation.
	 */
	public long dirtyFlags = -1L;
	public final TextView valueText;

	public RenviRexBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdsMap));
	}

	private RenviRexBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1, (Spinner) objects[2]);
		this.containerLayout = (LinearLayout) objects[0];
		this.containerLayout.setTag(null);

		this.valueText = (TextView) objects[1];
		this.valueText.setTag(null);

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
				RenviRexItem viewModel = (RenviRexItem) object;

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
			RenviRexItem viewModel = (RenviRexItem) variable;
			// Registering in slot 0 makes notices from this item arrive in `onFieldChange` with
			// index 0.
			this.updateRegistration(0, viewModel);
			this.mViewModel = viewModel;

			synchronized (this) {
				dirtyFlags |= 1L;
			}

			// Tells observers of this binding that variable 289 changed.
			this.notifyPropertyChanged(289);

			super.requestRebind();
			handled = true;
		}
		return handled;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		String valueTextGetText = null;

		SelectableItem viewModel = this.mViewModel;
		// Mask 3 covers both bits, so either one rewrites the label, and a null item writes null.
		if ((dirtyFlags & 3) != 0) {

			if (viewModel != null) {
				valueTextGetText = viewModel.getLabel();
			}
		}
		if ((dirtyFlags & 3) != 0) {
			TextViewBindingAdapter.setText(this.valueText, valueTextGetText);
		}
	}

}
