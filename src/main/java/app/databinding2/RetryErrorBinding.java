/*
 * Binds an ErrorRetryModel to an error panel with a message, a retry button and a progress bar.
 * Model changes and setState set bits in dirtyFlags and request a rebind; executeBindings takes
 * and clears the bits under the lock, reads only the model values whose masks match and updates
 * the panel's visibility, message, button text and progress bar. A click on the retry button comes
 * back through the callback to _internalCallbackOnClick, which calls retry on whatever model is
 * current then.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.veldavan.veldavan.R;

import app.generated.callback.OnClickListener;
import app.ui.state.ErrorRetryModel;

public class RetryErrorBinding extends ErrorRetryViewBinding implements OnClickListener.Listener {
    public final LinearLayout container;
    public final View.OnClickListener callback;
    public final TextView messageText;
    public final Button retryButton;
    /**
     * Bit 1 is a new model or a change on field id 0, bits 2, 4 and 8 are field ids 290, 86 and
     * 156, and bit 16 is a full invalidation; -1 counts as pending until the constructor resets it
     * to 16.
     */
    public long dirtyFlags = -1L;

    public RetryErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped once, before the superclass is built from them.
    private RetryErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ProgressBar) bindings[3]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.retryButton = (Button) bindings[2];
        this.retryButton.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callback is made before invalidateAll so it already exists when the bind pass driven
        // by bit 16 attaches it to the button; id 1 is the callback id handed back to
        // _internalCallbackOnClick.
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object objectRefObject, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeState((ErrorRetryModel) objectRefObject, fieldId);
    }

    private boolean onChangeState(ErrorRetryModel State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 290) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 156) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setState((ErrorRetryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(ErrorRetryModel State) {
        // Local field id 0 is the only id onFieldChange accepts, so registering here is what lets
        // the model's changes reach onChangeState.
        updateRegistration(0, State);
        this.state = State;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // The model is read at click time, so a click after setState(null) does nothing and a
        // click after a new setState retries the new model even before the next rebind.
        ErrorRetryModel errorRetryModel = this.state;
        boolean stateNotNull = errorRetryModel != null;
        if (stateNotNull) {
            errorRetryModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int stateVisibility = 0;
        String retryButtonRetryButtonResourcesGetStringRStringEmptyStateErrorText = null;
        String stateErrorText = null;
        int retryButtonProgressBarVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorRetryModel state = this.state;
        if ((dirtyFlags & 31) != 0) {
            boolean stateDisplayText = false;
            // Mask 25 is bits 1, 8 and 16. While inProgress is true the button text is
            // R.string.empty and the progress bar VISIBLE (0); otherwise the text is
            // R.string.retry_text and the bar INVISIBLE (4). A null model counts as not in
            // progress.
            if ((dirtyFlags & 25) != 0) {
                if (state != null) {
                    stateDisplayText = state.inProgress;
                }
                if ((dirtyFlags & 25) != 0) {
                    if (stateDisplayText) {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                    }
                }
                if (stateDisplayText) {
                    retryButtonRetryButtonResourcesGetStringRStringEmptyStateErrorText = this.retryButton.getResources().getString(R.string.empty);
                } else {
                    retryButtonRetryButtonResourcesGetStringRStringEmptyStateErrorText = this.retryButton.getResources().getString(R.string.retry_text);
                }
                if (stateDisplayText) {
                    retryButtonProgressBarVisibility = 0;
                } else {
                    retryButtonProgressBarVisibility = 4;
                }
            }
            // Mask 19 is bits 1, 2 and 16; with no model the container visibility stays 0,
            // VISIBLE.
            if ((dirtyFlags & 19) != 0) {
                if (state != null) {
                    stateVisibility = state.getVisibility();
                }
            }
            // Mask 21 is bits 1, 4 and 16; with no model the message text is set to null.
            if ((dirtyFlags & 21) != 0) {
                if (state != null) {
                    stateErrorText = state.getErrorText();
                }
            }
        }
        if ((dirtyFlags & 19) != 0) {
            this.container.setVisibility(stateVisibility);
        }
        if ((dirtyFlags & 21) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, stateErrorText);
        }
        // Only bit 16 attaches the listener, so it is set once per full invalidation and not on
        // each model change.
        if ((dirtyFlags & 16) != 0) {
            this.retryButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 25) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, retryButtonRetryButtonResourcesGetStringRStringEmptyStateErrorText);
            this.progressBar.setVisibility(retryButtonProgressBarVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
