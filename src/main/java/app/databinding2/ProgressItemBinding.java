/*
 * Renders one improvement scenario row. It shows a check icon, a tag label, a square-feet value in
 * a container that stays invisible unless the scenario can fetch, and a status text showing a "+"
 * currency value, with a progress bar during loading. setScenario, or setVariable with id 289,
 * registers the view model as observable slot 0, so its property changes reach onFieldChange,
 * which sets one dirty bit per field id. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose mask contains a set bit. Bit 0x100, set by
 * invalidateAll, is in every mask, so the first pass refreshes all views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.improvement.gla.ImprovementViewModel;
import com.veldavan.veldavan.R;

public class ProgressItemBinding extends HomeImprovementScenarioBinding {
    public long dirtyFlags = -1;
    public final LinearLayout layout;
    public final TextView label;
    public final LinearLayout valueContainer;
    public final TextView valueView;
    public final TextView statusText;

    public ProgressItemBinding(DataBindingComponent dataBindingComponent, View root2) {
        // With no index map, mapBindings fills seven slots. Slot 0 is the row layout; slot 1, the
        // image, and slot 5, the progress bar, go to the superclass.
        this(dataBindingComponent, root2, ViewDataBinding.mapBindings(dataBindingComponent, root2, 7, null, null));
    }

    private ProgressItemBinding(DataBindingComponent dataBindingComponent, View root2, Object[] bindings) {
        super(dataBindingComponent, root2, 1, (ImageView) bindings[1], (ProgressBar) bindings[5]);
        this.scenarioImage.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.valueContainer = (LinearLayout) bindings[3];
        this.valueContainer.setTag(null);
        this.valueView = (TextView) bindings[4];
        this.valueView.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.loadingBar.setTag(null);
        root2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 sits above the eight field bits. Every mask in executeBindings includes
            // it, so this forces every view to refresh.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ImprovementViewModel viewModel = (ImprovementViewModel) object;
        // Field id 0 shares bit 0x1 with a new scenario and so refreshes everything. Each other id
        // sets one bit that only its own mask tests: for example, id 266 sets 0x4, and only mask
        // 0x105, the label text, contains it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId != 260) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 != variableId) {
            variableSet = false;
        } else {
            setScenario((ImprovementViewModel) variable);
        }
        return variableSet;
    }

    @Override // app.databinding2.HomeImprovementScenarioBinding
    public void setScenario(ImprovementViewModel scenario) {
        // Registers the new scenario as observable slot 0, so its later field changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, scenario);
        this.scenario = scenario;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(289);
        // Bit 0x1 is set before the rebind request, so the pass that follows recomputes every
        // view.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that lands during
            // this pass sets a fresh bit and gets its own pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImprovementViewModel scenario = this.scenario;
        int finalCanFetch;
        int labelTextColor2;
        String squareFeetStr;
        String tagText;
        int loading;
        String valueText;
        int scenarioImageRes;
        int selected;
        // Values are worked out only when some bit is set. Every apply step below tests a subset
        // of these nine bits, so nothing is applied otherwise.
        if ((0x1ff & dirtyFlags2) != 0) {
            long loadingFlags = dirtyFlags2 & 0x121;
            // selected starts at 4 (invisible) and becomes 0 (visible) only when the scenario can
            // fetch. When mask 0x109 is clear, the container is left untouched whatever this
            // holds.
            selected = 4;
            if (loadingFlags != 0) {
                boolean isLoading;
                // A null scenario counts as not loading and unable to fetch. The bar is then gone,
                // the status text visible and the value container invisible, while texts become
                // null and resources 0.
                if (scenario != null) {
                    isLoading = scenario.isLoading();
                } else {
                    isLoading = false;
                }
                if (loadingFlags != 0) {
                    long flags;
                    long extraFlags;
                    if (isLoading) {
                        flags = dirtyFlags2 | 0x1000L;
                        extraFlags = 16384L;
                    } else {
                        flags = dirtyFlags2 | 0x800L;
                        extraFlags = 8192L;
                    }
                    dirtyFlags2 = flags | extraFlags;
                }
                // These are View visibility values. While loading, the bar shows (0) and the
                // status text turns invisible (4), keeping its space; otherwise the bar is gone
                // (8) and the status text shows.
                loading = isLoading ? 0 : 8;
                finalCanFetch = isLoading ? 4 : 0;
            } else {
                loading = 0;
                finalCanFetch = 0;
            }
            // The colour follows the selected state and is applied to statusText, not to the
            // label.
            labelTextColor2 = (0x181 & dirtyFlags2) != 0 && scenario != null
                    ? scenario.isSelected() ? R.color.come_home_selected : R.color.not_selected : 0;
            long fetchFlags = 0x109 & dirtyFlags2;
            if (fetchFlags != 0) {
                boolean canFetch;
                if (scenario != null) {
                    canFetch = scenario.canFetch();
                } else {
                    canFetch = false;
                }
                if (fetchFlags != 0) {
                    dirtyFlags2 |= canFetch ? 1024L : 512L;
                }
                if (canFetch) {
                    selected = 0;
                }
            } else {
                selected = 0;
            }
            squareFeetStr = (0x111 & dirtyFlags2) != 0 && scenario != null ? String.valueOf(scenario.getSquareFeet()) : null;
            tagText = (dirtyFlags2 & 0x105) != 0 && scenario != null ? scenario.getTag() : null;
            // Selected scenarios get the green check drawable and others get the uncheck drawable.
            // A null scenario gives 0.
            scenarioImageRes = (dirtyFlags2 & 0x103) != 0 && scenario != null
                    ? scenario.isSelected() ? R.drawable.ic_check_green : R.drawable.ic_uncheck : 0;
            // The plus sign is put in front of whatever formatCurrency returns for the scenario's
            // value.
            valueText = (0x141 & dirtyFlags2) != 0 && scenario != null
                    ? "+" + app.util.FormatCurrencyKt.formatCurrency(Integer.valueOf(scenario.getValue())) : null;
        } else {
            valueText = null;
            squareFeetStr = null;
            tagText = null;
            scenarioImageRes = 0;
            selected = 0;
            loading = 0;
            labelTextColor2 = 0;
            finalCanFetch = 0;
        }
        if ((dirtyFlags2 & 0x103) != 0) {
            common.util.RxUtils.setImageResource(this.scenarioImage, scenarioImageRes);
        }
        if ((dirtyFlags2 & 0x105) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, tagText);
        }
        if ((0x109 & dirtyFlags2) != 0) {
            this.valueContainer.setVisibility(selected);
        }
        if ((0x111 & dirtyFlags2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, squareFeetStr);
        }
        if ((0x141 & dirtyFlags2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, valueText);
        }
        // statusText takes its text, colour and visibility under three separate masks. A change to
        // field 285 alone therefore rewrites only its text.
        if ((0x181 & dirtyFlags2) != 0) {
            app.core.databinding.BindingAdapters.setTextColorResource(this.statusText, labelTextColor2);
        }
        if ((dirtyFlags2 & 0x121) != 0) {
            this.statusText.setVisibility(finalCanFetch);
            this.loadingBar.setVisibility(loading);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
