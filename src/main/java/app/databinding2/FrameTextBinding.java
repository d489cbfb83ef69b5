/*
 * Binds a ListItem's text into a TextView inside a FrameLayout. `setItem` registers the item for
 * change notices and marks bit 1, and `onFieldChange` marks bit 1 or 2. `executeBindings` copies
 * `getText()` to the view whenever any bit is pending.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.item.ListItem;

public class FrameTextBinding extends TestAdapterItemBinding {
	/**
	 * Bits: 1 is the item replaced or changed as a whole, 2 is field 259, and 4 is a full
	 * invalidation. The initial -1 is replaced by 4 in the constructor.
	 */
	public long dirtyFlags = -1L;
	public final TextView textView;
	public final FrameLayout frameLayout;

	public FrameTextBinding(DataBindingComponent bindingComponent, View view) {
		// Two slots and no id map: slot 0 is the root frame and slot 1 is the text view.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
	}

	private FrameTextBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1);
		this.frameLayout = (FrameLayout) objects[0];
		this.frameLayout.setTag(null);

		this.textView = (TextView) objects[1];
		this.textView.setTag(null);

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
				ListItem viewModel = (ListItem) object;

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
		// Only variable id 289 is accepted; a value that is not a ListItem throws
		// `ClassCastException` here.
		if (289 == variableId) {
			ListItem viewModel = (ListItem) variable;

			setItem(viewModel);

			handled = true;
		}
		return handled;
	}

	@Override
	public void setItem(ListItem item) {
		// Registering in slot 0 makes later notices from this item arrive in `onFieldChange` with
		// index 0.
		this.updateRegistration(0, item);
		this.mItem = item;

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

		String itemText = null;

		ListItem item = this.mItem;

		// Mask 7 covers all three bits, so any change rewrites the text, and a null item writes
		// null.
		if ((dirtyFlags & 7L) != 0) {

			if (item != null) {
				itemText = item.getText();
			}
		}
		if ((dirtyFlags & 7L) != 0) {
			TextViewBindingAdapter.setText(this.textView, itemText);
		}
	}
}
