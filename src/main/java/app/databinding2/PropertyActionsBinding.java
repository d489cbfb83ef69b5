/*
 * Binds an IgnoreStatusViewModel to a round action button. While the model is refreshing, a
 * progress spinner replaces the icon, and the current state picks the icon, the label text, the
 * background and whether the button shows at all. setVariable registers the model, and
 * onFieldChange turns property changes into bits in dirtyFlags. executeBindings reads the model
 * and writes only the views whose bits are set. Flags change under the instance lock, so changes
 * reported during a pass are kept for the next one.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import kotlin.NoWhenBranchMatchedException;

import app.property.ignore.IgnoreStatusViewModel;

public class PropertyActionsBinding extends IgnorePropertiesButtonBinding  {
    /**
     * Bits: 0x1 means a new model or a whole-model change, 0x2 to 0x20 are one per watched
     * property, and 0x40 is a full refresh.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout container3;
    public final ImageView icon;


    public PropertyActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private PropertyActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 4 are handed to the superclass constructor. Slot 0 is the outer frame and
        // slot 2 is the icon.
        super(bindingComponent, root, 1,
                (ProgressBar) bindings[3],
                (FrameLayout) bindings[1],
                (TextView) bindings[4]);
        this.container3 =  (FrameLayout) bindings[0];
        this.container3.setTag(null);
        this.icon =  (ImageView) bindings[2];
        this.icon.setTag(null);
        this.progress.setTag(null);
        this.container.setTag(null);
        this.text.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (289 == variableId) {
            IgnoreStatusViewModel modelValue = (IgnoreStatusViewModel) variable;
            // Registering the model in slot 0 before storing it makes its later property changes
            // reach onFieldChange. The 0x1 bit then recomputes every section.
            updateRegistration(0, modelValue);
            this.model = modelValue;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 sets 0x1, which every section rebinds. The other ids map one to one: 91 to
        // 0x2, 20 to 0x4, 28 to 0x8, 156 to 0x10 and 134 to 0x20. Anything else returns false and
        // schedules no pass.
        if (localFieldId != 0) {
            return false;
        }
        IgnoreStatusViewModel modelVar = (IgnoreStatusViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 134) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IgnoreStatusViewModel modelVar = model;
        String textValue = null;
        int iconResourceId = 0;
        int iconVisibility = 0;
        int progessVisibility = 0;
        int containerVisibility = 0;
        int containerBackgroundResId = 0;

        // Each section mask is 0x40 | 0x1 plus property bits. Refreshing uses 0x10 (0x51), the
        // icon uses 0x10 and 0x8 (0x59), the text uses 0x20 (0x61), the background uses 0x4 (0x45)
        // and container visibility uses 0x2 (0x43). A change to field 134 alone therefore
        // recomputes only the text.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x51L) != 0) {
                        boolean refreshing = false;
                        if(modelVar != null) {
                            refreshing = modelVar.getRefreshing();
                        }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(refreshing) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // INVISIBLE rather than GONE keeps the spinner and the icon holding their
                        // space, so swapping between them does not shift the layout.
                        progessVisibility = refreshing?View.VISIBLE:View.INVISIBLE;
                        iconVisibility = refreshing?View.INVISIBLE:View.VISIBLE;
                }
                if ((dirtyFlags & 0x59L) != 0) {

                        if(modelVar != null) {
                            // the icon is only resolved while not refreshing
                            if(!modelVar.getRefreshing()){
                                // Ordinal 0 gives no icon, while ordinals 1 and 2 pick the active
                                // and inactive drawables. A higher ordinal throws
                                // NoWhenBranchMatchedException, as a Kotlin when over the enum
                                // would. A null model or a refreshing one leaves iconResourceId at
                                // 0.
                                switch (modelVar.getCurrentState().ordinal()) {
                                    case 0:
                                        iconResourceId = 0;
                                        break;
                                    case 1:
                                        iconResourceId = R.drawable.ic_notforme_active_icon;
                                        break;
                                    case 2:
                                        iconResourceId = R.drawable.ic_notforme_inactive_icon;
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if(modelVar != null) {
                                // Only ordinal 2 shows a label. Ordinals 0 and 1 set an empty
                                // string, and a null model leaves the text null.
                                switch (modelVar.getCurrentState().ordinal()) {
                                    case 0:
                                    case 1:
                                        textValue = "";
                                        break;
                                    case 2:
                                        textValue = "Not for me";
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        // Example: ordinal 2 with useAutoRefresh true gives
                        // white_circle_background_2, and with it false gives
                        // white_circle_background. A null model leaves the value 0.
                        if(modelVar != null) {
                             // only the state with ordinal 1 gets the gradient background
                             containerBackgroundResId = modelVar.getCurrentState().ordinal() != 1
                                     ? (modelVar.getUseAutoRefresh() ? R.drawable.white_circle_background_2  :R.drawable.white_circle_background)
                                     : R.drawable.watchlist_button_gradient_background;
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        // The button is INVISIBLE for a null model or ordinal 0 and still keeps
                        // its place in the layout. Any other state makes it VISIBLE.
                        boolean hasState = modelVar != null && modelVar.getCurrentState().ordinal() != 0;
                        if((dirtyFlags & 0x43L) != 0) {
                            if(hasState) {
                                dirtyFlags |= 0x100L;
                            }
                            else {
                                dirtyFlags |= 0x80L;
                            }
                        }
                        containerVisibility = hasState?View.VISIBLE:View.INVISIBLE;
                }
        }

        // Writes follow the masks, so the icon drawable is set even while the icon is hidden
        // behind the spinner. The value 0 is passed on when no icon applies.
        if ((dirtyFlags & 0x59L) != 0) {
            common.util.RxUtils.setImageResource(this.icon, iconResourceId);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.progress.setVisibility(progessVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            app.core.databinding.BindingAdapters.setBackgroundResource(this.container, containerBackgroundResId);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textValue);
        }
    }
}
