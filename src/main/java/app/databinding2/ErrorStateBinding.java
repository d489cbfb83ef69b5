/*
 * Binds an ErrorRetryModel to an error panel: the error text, a retry button, a progress bar and
 * the visibility of the whole layout. `onFieldChange` maps four model fields to dirty bits, and
 * `setViewModel` registers the model and sets bit 1. `executeBindings` reads only the properties
 * whose masks intersect the captured bits, then writes them to the views. While the model is in
 * progress the button is disabled and relabelled and the progress bar shows; a click on the button
 * calls `retry()` on the current model.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnClickListener;
import app.ui.state.ErrorRetryModel;

public class ErrorStateBinding extends HomeownerErrorRetryBinding implements OnClickListener.Listener {
	public final Button retryButton;
	public final View.OnClickListener retryClickListener;
	public final TextView errorText;
	public final ConstraintLayout rootLayout;
	/**
	 * Only the retry-button frame is looked up by id, as slot 4; slots 0 to 3 are filled from the
	 * layout's tagged views.
	 */
	public static final SparseIntArray viewIdsMap;

	static {
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.errorRetryButtonLayout, 4);
	}

	/**
	 * Bits: 1 is the model replaced or changed as a whole, 2 is field 290, 4 is field 86, 8 is
	 * field 156, and 16 is a full invalidation, which also attaches the click listener.
	 */
	public long dirtyFlags = -1L;

	public ErrorStateBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdsMap));
	}

	private ErrorStateBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1, (FrameLayout) objects[4], (ProgressBar) objects[3]);
		this.rootLayout = (ConstraintLayout) objects[0];
		this.rootLayout.setTag(null);

		this.errorText = (TextView) objects[1];
		this.errorText.setTag(null);

		this.retryButton = (Button) objects[2];
		this.retryButton.setTag(null);

		this.progressBar.setTag(null);

		view.setTag(androidx.databinding.library.R.id.dataBinding, this);

		this.retryClickListener = new OnClickListener(this, 1);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 16L;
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
				ErrorRetryModel viewModel = (ErrorRetryModel) object;

				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
					}

					handled = true;
				}
				else if (fieldId == 290) {
					synchronized (this) {
						dirtyFlags |= 2L;
					}
					handled = true;
				}
				else if (fieldId == 86) {
					synchronized (this) {
						dirtyFlags |= 4L;
					}
					handled = true;
				}
				else if (fieldId == 156) {
					synchronized (this) {
						dirtyFlags |= 8L;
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
			setViewModel((ErrorRetryModel) variable);

			handled = true;
		}
		return handled;
	}

	@Override
	public void setViewModel(ErrorRetryModel viewModel) {
		this.updateRegistration(0, viewModel);
		this.mViewModel = viewModel;

		synchronized (this) {
			dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(289);

		super.requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int action, View callbackArg_0) {

		ErrorRetryModel viewModel = this.mViewModel;
		boolean viewModelNotNull = (viewModel != null);

		// A click with no model bound is ignored.
		if (viewModelNotNull) {
			viewModel.retry();
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		String errorTextGetText = null;
		Resources retryButtonResources = null;
		String retryButtonResourcesGetString = null;
		boolean viewModelInProgress = false;
		int progressBarVisibilityDisplay = 0;
		int rootLayoutVisibilityDisplay = 0;
		boolean progressBarIsShown = false;

		ErrorRetryModel viewModel = this.mViewModel;
		// 0x1f is the union of all five input bits; each inner mask picks the inputs that one
		// group of views depends on.
		if ((dirtyFlags & 0x1fL) != 0) {

			// 0x15 is bits 1, 4 and 16, so the error text depends on the model and on field 86.
			if ((dirtyFlags & 0x15L) != 0) {

				if (viewModel != null) {
					errorTextGetText = viewModel.getErrorText();
				}
			}

			// 0x19 is bits 1, 8 and 16, so the button state, the button label and the progress bar
			// follow field 156, read here as `inProgress`. A change to field 156 alone gives flags
			// 8, so only this block and its matching write below run.
			if ((dirtyFlags & 0x19L) != 0) {

				if (viewModel != null) {
					viewModelInProgress = viewModel.inProgress;
				}

				if ((dirtyFlags & 0x19L) != 0) {
					if (viewModelInProgress) {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
					}
					else {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
					}
				}

				retryButtonResources = this.retryButton.getResources();
				// While in progress the label swaps `retry_text` for the string resource named
				// `empty`.
				retryButtonResourcesGetString = retryButtonResources.getString(viewModelInProgress ? R.string.empty : R.string.retry_text);

				progressBarIsShown = viewModelInProgress;
				// `INVISIBLE` rather than `GONE` keeps the bar's space in the layout while it is
				// hidden.
				progressBarVisibilityDisplay = progressBarIsShown ? View.VISIBLE : View.INVISIBLE;
			}

			// 0x13 is bits 1, 2 and 16, so the root visibility follows field 290. With no model it
			// stays 0, which is `View.VISIBLE`.
			if ((dirtyFlags & 0x13L) != 0) {

				if (viewModel != null) {
					rootLayoutVisibilityDisplay = viewModel.getVisibility();
				}
			}
		}

		// Views are written only after all values are computed. With a null model the button ends
		// up enabled and labelled `retry_text`, and the bar is invisible.
		if ((dirtyFlags & 0x19L) != 0) {
			this.retryButton.setEnabled(!viewModelInProgress);
			TextViewBindingAdapter.setText(this.retryButton, retryButtonResourcesGetString);

			this.progressBar.setVisibility(progressBarVisibilityDisplay);
		}
		if ((dirtyFlags & 0x13L) != 0) {
			this.rootLayout.setVisibility(rootLayoutVisibilityDisplay);
		}
		if ((dirtyFlags & 0x15L) != 0) {
			TextViewBindingAdapter.setText(this.errorText, errorTextGetText);
		}
		// Bit 16 only comes from `invalidateAll`, so the listener is set at construction and on
		// later full invalidations.
		if ((dirtyFlags & 0x10L) != 0) {
			this.retryButton.setOnClickListener(retryClickListener);
		}
	}
}
