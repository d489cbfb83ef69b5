/*
 * Binds a ValueItemViewModel to a clickable header row: `formattedValue()` goes into `valueText`,
 * and a click on the container pushes `Unit` into the view model's selected subject.
 * `onFieldChange` and `setViewModel` record changes by OR-ing bits into `dirtyFlags` and
 * requesting a rebind. `executeBindings` later takes and clears those bits under the same lock and
 * updates only the views whose bits are set. The click listener is attached only on a full
 * invalidation, which the constructor triggers.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import kotlin.Unit;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.generated.callback.OnClickListener;
import app.ui.value.ValueItemViewModel;

public class ClickableHeaderBinding extends ValueSimpleBinding implements OnClickListener.Listener {
	public final View.OnClickListener clickListener;
	public final LinearLayout containerLayout;
	/**
	 * Maps layout ids to slots of the array that `mapBindings` returns; slots 2 and 3 are found by
	 * id, while slots 0 and 1 are the root container and a tagged text view.
	 */
	public static final SparseIntArray viewIdsMap;

	static {
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.valueSimpleContainer, 2);
		viewIdsMap.put(R.id.veldaVanHeaderTextView, 3);
	}

	/**
	 * Bit 1 means the view model was replaced or changed as a whole, bit 2 that its field 204
	 * changed, and bit 4 a full invalidation. It starts at -1 until the constructor's
	 * `invalidateAll` sets it to 4.
	 */
	public long dirtyFlags = -1L;

	public ClickableHeaderBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdsMap));
	}

	private ClickableHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1, (TextView) objects[3], (TextView) objects[1], (LinearLayout) objects[2]);

		this.valueText.setTag(null);

		this.containerLayout = (LinearLayout) objects[0];
		this.containerLayout.setTag(null);

		view.setTag(androidx.databinding.library.R.id.dataBinding, this);

		// This class is the listener for action 1, so clicks on the container end in
		// `_internalCallbackOnClick`.
		this.clickListener = new OnClickListener(this, 1);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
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
				ValueItemViewModel viewModel = (ValueItemViewModel) object;

				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
					}
					handled = true;
				}
				else if (fieldId == 204) {
					synchronized (this) {
						dirtyFlags |= 2L;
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
			ValueItemViewModel viewModel = (ValueItemViewModel) variable;

			setViewModel(viewModel);

			handled = true;
		}
		return handled;
	}

	@Override
	public void setViewModel(ValueItemViewModel viewModel) {
		this.updateRegistration(0, viewModel);
		this.viewModel = viewModel;

		synchronized (this) {
			dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(289);

		super.requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int action, View callbackArg_0) {

		ValueItemViewModel viewModel = this.viewModel;
		boolean viewModelNotNull = (viewModel != null);

		// With no view model bound, a click does nothing.
		if (viewModelNotNull) {

			viewModel.getSelectedSubject().onNext(Unit.INSTANCE);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		String valueTextGetText = null;

		ValueItemViewModel viewModel = this.viewModel;
		// Any of the three bits refreshes the text. For example, a field-204 change leaves flags
		// at 2; 2 & 7 is non-zero, so `formattedValue()` is read again, while 2 & 4 is zero, so
		// the listener is not set again.
		if ((dirtyFlags & 7L) != 0) {

			// A null view model leaves the text null, and null is what `setText` receives.
			if (viewModel != null) {
				valueTextGetText = viewModel.formattedValue();
			}
		}
		if ((dirtyFlags & 7L) != 0) {
			TextViewBindingAdapter.setText(this.valueText, valueTextGetText);
		}
		if ((dirtyFlags & 4L) != 0) {
			this.containerLayout.setOnClickListener(clickListener);
		}

	}
}
