/*
 * Concrete binding for the watch-list save button that maps a PropertyWatchViewModel onto an icon,
 * a progress bar, a text label and their container. setModel and the model's property callbacks
 * only record which inputs changed, as bits in mDirtyFlags, and request a rebind. executeBindings
 * then takes and clears those bits, recomputes only the values whose input masks were hit, and
 * applies them. Bit 0x100 stands for a full invalidation and 0x1 for a new model. Every mask
 * includes both bits, so either one refreshes all views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.property.watch.PropertyWatchViewModel;
import kotlin.NoWhenBranchMatchedException;

public class SaveButtonBinding extends WatchListSaveButtonBinding {

    public final FrameLayout mboundView0;
    public final ImageView icon;
    /**
     * Bits 0x2 to 0x80 track field ids 91, 20, 28, 156, 115, 134 and 136, in that order. The field
     * starts at -1 until the constructor's invalidateAll sets it to 0x100.
     */
    public long mDirtyFlags = -1L;

    public SaveButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Maps five slots and uses no id table: 0 is the root frame, 1 the button container, 2 the
        // icon, 3 the progress bar and 4 the button text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SaveButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[3]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each mapped view has its lookup tag cleared before the first bind.
        this.mboundView0.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.progressBar.setTag(null);
        this.buttonContainer.setTag(null);
        this.buttonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone triggers a full pass, because every mask tested in executeBindings
            // contains it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 289 is accepted. Any other id returns false and leaves the model
        // untouched.
        if (289 == variableId) {
            setModel((PropertyWatchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PropertyWatchViewModel model) {
        // Registering the model at local field 0 routes its property-change callbacks to
        // onFieldChange with that id.
        super.updateRegistration(0, model);
        // The model is stored in the inherited mSaveState field, and executeBindings reads it back
        // from there.
        this.mSaveState = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModel((PropertyWatchViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModel(PropertyWatchViewModel model, int fieldId) {
        // Field id 0 marks the whole model as changed, and each listed id sets one bit. An
        // unlisted id returns false, which reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 134) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        PropertyWatchViewModel.ViewContext viewModelContextPropertyDetails = PropertyWatchViewModel.ViewContext.PropertyDetails;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock. A change that arrives during the pass sets
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PropertyWatchViewModel model = mSaveState;
        int containerBackground = 0;
        int progressBarVisibility;
        int iconResource;
        int iconVisibility;
        String buttonTextValue;
        float alpha;
        int containerVisibility;
        int buttonTextVisibility;

        // 0x1ff covers every input bit. When none is set, all values keep defaults, and the apply
        // steps skip them anyway because none of their masks match.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Mask 0x111 combines a new model, field 156 and full invalidation. While the model is
            // in progress the progress bar is VISIBLE and the icon INVISIBLE; otherwise the
            // reverse. A null model counts as not in progress.
            if ((dirtyFlags & 0x111L) != 0) {
                boolean modelInProgress = false;
                if (model != null) {
                    // read model.isInProgress()
                    modelInProgress = model.isInProgress();
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (modelInProgress) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                progressBarVisibility = modelInProgress ? View.VISIBLE : View.INVISIBLE;
                iconVisibility = modelInProgress ? View.INVISIBLE : View.VISIBLE;
            } else {
                iconVisibility = 0;
                progressBarVisibility = 0;
            }

            // the icon is only resolved while no request is in progress
            if ((dirtyFlags & 0x119L) != 0 && model != null && !model.isInProgress()) {
                switch (model.getWatchState().ordinal()) {
                    case 0:
                        iconResource = 0;
                        break;
                    case 1:
                        iconResource = R.drawable.ic_save_active_icon;
                        break;
                    case 2:
                        iconResource = R.drawable.ic_save_inactive_icon;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                iconResource = 0;
            }

            // Mask 0x141 adds field 134. Ordinal 2 gives the text "Save", ordinals 0 and 1 give an
            // empty string, and a null model gives null.
            if ((dirtyFlags & 0x141L) != 0 && model != null) {
                switch (model.getWatchState().ordinal()) {
                    case 0:
                    case 1:
                        buttonTextValue = "";
                        break;
                    case 2:
                        buttonTextValue = "Save";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                buttonTextValue = null;
            }

            // Mask 0x105 adds field 20. Ordinal 1 uses the gradient background. Any other ordinal
            // uses white_circle_background only in the property-details context when the model is
            // not compact, and white_circle_background_2 otherwise. A null model leaves 0.
            if ((dirtyFlags & 0x105L) != 0 && model != null) {
                if (model.getWatchState().ordinal() != 1) {
                    containerBackground = model.getViewContext() == viewModelContextPropertyDetails && !model.getCompact()
                            ? R.drawable.white_circle_background
                            : R.drawable.white_circle_background_2;
                } else {
                    containerBackground = R.drawable.watchlist_button_gradient_background;
                }
            }

            // Mask 0x121 adds field 115. An ignored property dims the icon and the text to alpha
            // 0.5; otherwise alpha is 1.0. A null model counts as not ignored.
            if ((dirtyFlags & 0x121L) != 0) {
                boolean modelIgnored = false;
                if (model != null) {
                    // read model.getIgnored()
                    modelIgnored = model.getIgnored();
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (modelIgnored) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                alpha = modelIgnored ? 0.5f : 1.0f;
            } else {
                // This 0.0 is never applied, because the alpha setters run only under the same
                // 0x121 mask.
                alpha = 0.0f;
            }

            // Mask 0x181 adds field 136. The text is VISIBLE only when the watch button is shown
            // in the property-details context; otherwise it is GONE.
            if ((dirtyFlags & 0x181L) != 0 && model != null) {
                buttonTextVisibility = View.GONE;
                if (model.getShowWatchButton() && model.getViewContext() == viewModelContextPropertyDetails) {
                    buttonTextVisibility = View.VISIBLE;
                }
            } else {
                buttonTextVisibility = 0;
            }

            // Mask 0x103 adds field 91. The container is INVISIBLE when the model is null or its
            // watch state has ordinal 0, and keeps 0 (View.VISIBLE) otherwise.
            containerVisibility = 0;
            if ((dirtyFlags & 0x103L) != 0) {
                boolean modelWatchStateNotFirst = model != null && model.getWatchState().ordinal() != 0;
                if ((dirtyFlags & 0x103L) != 0) {
                    if (modelWatchStateNotFirst) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if (!modelWatchStateNotFirst) {
                    containerVisibility = View.INVISIBLE;
                }
            }
        } else {
            iconVisibility = 0;
            containerVisibility = 0;
            progressBarVisibility = 0;
            buttonTextVisibility = 0;
            iconResource = 0;
            buttonTextValue = null;
            alpha = 0.0f;
        }

        // In the apply phase each setter runs only when its own mask was hit, so a single field
        // change updates only the views that depend on that field.
        if ((dirtyFlags & 0x119L) != 0) {
            common.util.RxUtils.setImageResource(this.icon, iconResource);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The SDK check guards View.setAlpha, which exists from API level 11.
        if ((dirtyFlags & 0x121L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.icon.setAlpha(alpha);
            this.buttonText.setAlpha(alpha);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.buttonContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            app.core.databinding.BindingAdapters.setBackgroundResource(this.buttonContainer, containerBackground);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The data-binding library's text adapter returns early when the new text equals the
            // current text, so a repeated value does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, buttonTextValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.buttonText.setVisibility(buttonTextVisibility);
        }
    }
}
