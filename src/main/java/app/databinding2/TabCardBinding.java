/*
 * Binds a TabItemModel to a card tab: the title comes from `getText()`, and the card's background
 * colour and elevation come from `getSelectModel().selected`. `onFieldChange` maps fields 224 and
 * 259 to separate bits. A selection change therefore restyles the card without touching the title,
 * and a text change does the reverse. `setVariable` registers and stores the model inline.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.tabs.item.TabItemModel;

public class TabCardBinding extends HighlightedSelectorBinding {
	/**
	 * Bits: 1 is the model replaced or changed as a whole, 2 is field 224, 4 is field 259, and 8
	 * is a full invalidation.
	 */
	public long dirtyFlags = -1L;

	public TabCardBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
	}

	private TabCardBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		// Slot 0 is the card, which is also the root, and slot 1 is the title.
		super(bindingComponent, view, 1, (CardView) objects[0], (TextView) objects[1]);
		this.cardView.setTag(null);
		this.titleText.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8L;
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
				TabItemModel viewModel = (TabItemModel) object;

				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
					}

					handled = true;
				}
				else if (fieldId == 224) {
					synchronized (this) {
						dirtyFlags |= 2L;
					}
					handled = true;
				}
				else if (fieldId == 259) {
					synchronized (this) {
						dirtyFlags |= 4L;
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
			TabItemModel viewModel = (TabItemModel) variable;
			this.updateRegistration(0, viewModel);
			this.mViewModel = viewModel;

			synchronized (this) {
				dirtyFlags |= 1L;
			}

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

		String titleTextGetText = null;
		boolean cardViewSelected = false;
		int cardViewCardBackgroundColor = 0;
		float cardViewCardElevation = 0.0F;

		TabItemModel viewModel = this.mViewModel;

		if ((dirtyFlags & 0xfL) != 0) {

			// 0xd is bits 1, 4 and 8, so the title depends on field 259.
			if ((dirtyFlags & 0xdL) != 0) {

				if (viewModel != null) {
					titleTextGetText = viewModel.getText();
				}
			}

			// 0xb is bits 1, 2 and 8, so the selection depends on field 224. For example, a
			// field-224 change gives flags 2; 2 & 0xb is non-zero, so the card restyles, while 2 &
			// 0xd is zero, so the title stays. With no model, `selected` stays false and the plain
			// background is used.
			if ((dirtyFlags & 0xbL) != 0) {

				if (viewModel != null) {
					cardViewSelected = viewModel.getSelectModel().selected;
				}

				if ((dirtyFlags & 0xbL) != 0) {
					if (cardViewSelected) {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
					}
					else {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
					}
				}

				// A selected tab gets the highlight colour and a raised card
				cardViewCardBackgroundColor = getColorFromResource(this.cardView, cardViewSelected ? R.color.highlighted_tab_selected : R.color.highlighted_tab_background);

				// The elevation is read from a dimension resource, choosing between two resources
				// by the selection.
				cardViewCardElevation = this.cardView.getResources().getDimension(cardViewSelected ? R.dimen.card_corner_radius : R.dimen.dp_0);
			}
		}

		// Both card properties are written together because both come from the same selection
		// value.
		if ((dirtyFlags & 0xbL) != 0) {
			this.cardView.setCardElevation(cardViewCardElevation);
			this.cardView.setCardBackgroundColor(cardViewCardBackgroundColor);
		}

		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setText(this.titleText, titleTextGetText);
		}
	}
}
