/*
 * Binds a SettingsHeaderViewModel's text into one TextView that is also the root. `setViewModel`
 * registers the model and marks bit 1, and `onFieldChange` marks bit 1 for whole-object changes or
 * bit 2 for field 259. `executeBindings` copies `getText()` into `headerText` when any bit is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings.header.SettingsHeaderViewModel;

public class SingleTextBinding extends SettingsHeaderBinding {

	/**
	 * Bits: 1 is the model replaced or changed as a whole, 2 is field 259, and 4 is a full
	 * invalidation.
	 */
	public long dirtyFlags = -1L;

	public SingleTextBinding(DataBindingComponent bindingComponent, View view) {
		// A single slot: the root view itself, which the super constructor receives as
		// `headerText`.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
	}

	private SingleTextBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1, (TextView) objects[0]);
		this.headerText.setTag(null);

		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
				SettingsHeaderViewModel viewModel = (SettingsHeaderViewModel) object;

				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
					}
					handled = true;
				}
				else if (fieldId == 259) {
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
		// Any other id returns false, so the caller learns the variable does not belong to this
		// layout.
		if (289 == variableId) {
			SettingsHeaderViewModel viewModel = (SettingsHeaderViewModel) variable;

			setViewModel(viewModel);

			handled = true;
		}
		return handled;
	}

	@Override
	public void setViewModel(SettingsHeaderViewModel viewModel) {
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

		String viewModelGetText = null;

		SettingsHeaderViewModel viewModel = this.viewModel;

		// Mask 7 covers all bits. For example, a field-259 change leaves flags at 2, and 2 & 7 =
		// 2, so the text is read and written again; a null model writes null.
		if ((dirtyFlags & 7L) != 0) {

			if (viewModel != null) {
				viewModelGetText = viewModel.getText();
			}
		}
		if ((dirtyFlags & 7L) != 0) {
			TextViewBindingAdapter.setText(this.headerText, viewModelGetText);
		}

	}
}
