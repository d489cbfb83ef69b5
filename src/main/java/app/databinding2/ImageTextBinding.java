/*
 * Binding for a layout with an image, an image caption and a detail text, typed for a
 * ReduceInterestEmptyItem but writing no values to its views. It keeps the usual dirty-flag cycle:
 * the constructor marks bit 2 and requests a rebind, `onFieldChange` marks bit 1, and
 * `executeBindings` just clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;

import app.homeowner.reduceinterest.items.ReduceInterestEmptyItem;

public class ImageTextBinding extends TextImageTextBinding {
	/**
	 * Slot 1 is the image, slot 2 the caption text and slot 3 the detail text, with slot 0 the
	 * root layout. The image id comes from the `com.facebook.stetho` R class, and the other two
	 * come from the app's.
	 */
	public static final SparseIntArray viewIdsMap;

	static {
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.image, 1);
		viewIdsMap.put(com.veldavan.veldavan.R.id.imageText, 2);
		viewIdsMap.put(com.veldavan.veldavan.R.id.detailText, 3);
	}

	public final LinearLayout rootLayout;
	/**
	 * Bit 1 means the variable changed; bit 2 means a full invalidation.
	 */
	public long dirtyFlags = -1L;

	public ImageTextBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdsMap));
	}

	private ImageTextBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1, (TextView) objects[3], (ImageView) objects[1], (TextView) objects[2]);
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
				ReduceInterestEmptyItem viewModel = (ReduceInterestEmptyItem) object;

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
		// Id 289 is accepted and cast, so a value of another type throws `ClassCastException`, but
		// the value is neither stored nor registered.
		if (289 == variableId) {
			ReduceInterestEmptyItem viewModel = (ReduceInterestEmptyItem) variable;

			handled = true;
		}
		return handled;
	}

	@Override
	public void executeBindings() {
		// Clearing all bits makes `hasPendingBindings` return false until the next invalidation.
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

}
