/*
 * Binds a limited-coverage prompt to a NoMlsViewModel: two highlighted texts, a pair of rows for
 * logged-in and logged-out users, an error label, the submit button's visibility, and one included
 * action-button layout. The included binding is local field 0 and the model is local field 1, and
 * onFieldChange maps each watched notification to a dirty bit. executeBindings clears the bits,
 * derives texts and visibilities only for the bits that are set, applies them, passes the model to
 * the included binding and then executes that binding. invalidateAll and hasPendingBindings both
 * reach into the included binding so the two stay in step.
 */
package app.databinding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import app.place.coverage.NoMlsViewModel;

public class HomeOwnerEmailBinding extends LimitedMlsCoveragePromptBinding {

    /**
     * Tells mapBindings that the root, at index 0, includes the success layout, whose binding is
     * placed at index 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have no binding expression, by their ids, to slots 8 to 12 so they can be
     * handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView0;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final LinearLayout mboundView5;
    public final TextView mboundView6;
    /**
     * Bit 1 is the included binding, bit 2 is a model replacement or a full model change, bits 4
     * to 64 are model field ids 238, 220, 111, 159 and 231 in that order, and bit 128 is set by
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"view_limited_mls_coverage_success"}, new int[]{7}, new int[]{R.layout.view_limited_mls_coverage_success});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 8);
        sViewsWithIds.put(R.id.searchLayout, 9);
        sViewsWithIds.put(R.id.homeownerLayout, 10);
        sViewsWithIds.put(R.id.emailText, 11);
        sViewsWithIds.put(R.id.emailSubmitButton, 12);
    }

    public HomeOwnerEmailBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeOwnerEmailBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        // The superclass receives the id-only views and the included binding by the slot numbers
        // fixed in the static block, so renumbering the layout's views means updating these
        // indexes.
        super(component, root, 2, (FrameLayout) views[8], (FrameLayout) views[12], (EditText) views[11], (LinearLayout) views[10], (LinearLayout) views[1], (LinearLayout) views[9], (Button) views[4], (ActionButtonBinding) views[7]);
        this.submitButton.setTag(null);
        this.mboundView0 = (FrameLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) views[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) views[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) views[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) views[6];
        this.mboundView6.setTag(null);
        this.rowTwo.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 128L;
        }

        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the view model. Local field 0 is the included binding, and field id 0
        // is its only watched notification.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }

            NoMlsViewModel model = (NoMlsViewModel) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            }

            if (fieldId == 238) {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            }

            if (fieldId == 220) {
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            }

            if (fieldId == 111) {
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                return true;
            }

            if (fieldId == 159) {
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }

                return true;
            }

            if (fieldId == 231) {
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                }

                return true;
            }
        } else {
            ActionButtonBinding included = (ActionButtonBinding) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 289 is accepted. The model is stored here directly and registered as
        // local field 1, which matches the branch in onFieldChange.
        if (289 != variableId) {
            return false;
        }
        NoMlsViewModel model = (NoMlsViewModel) variable;
        updateRegistration(1, model);
        viewModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(289);
        super.requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NoMlsViewModel model = this.viewModel;
        SpannableString searchText;
        int loggedOutVisibility;
        int errorVisibility;
        int loggedInVisibility;
        SpannableString homeownerText;
        int formVisibility;
        // 254 is every bit except bit 1. The included-binding bit needs no recomputation here,
        // because the included binding refreshes itself.
        if ((254L & dirtyFlags) != 0L) {
            // Mask 194 is 128, plus 64 for field id 231, plus 2 for the model. The error label is
            // View.VISIBLE (0) when getEmailError is true and View.INVISIBLE (4) otherwise, so it
            // keeps its space in the layout.
            long errorFlags = dirtyFlags & 194L;
            if (errorFlags != 0L) {
                boolean emailError = false;
                if (model != null) {
                    emailError = model.getEmailError();
                }

                if (errorFlags != 0L) {
                    if (emailError) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                if (!emailError) {
                    errorVisibility = 4;
                } else {
                    errorVisibility = 0;
                }
            } else {
                errorVisibility = 0;
            }

            // Mask 138 adds bit 8 for field id 220. The model builds the search prompt from a
            // plain lead-in and a highlighted tail.
            if ((dirtyFlags & 138L) != 0L && model != null) {
                searchText = model.buildHighlightedText("Search for a ", "new city or zip.");
            } else {
                searchText = null;
            }

            // Mask 146 adds bit 16 for field id 111, which drives the homeowner prompt.
            if ((dirtyFlags & 146L) != 0L && model != null) {
                homeownerText = model.buildHighlightedText("Already own a home? Access your free ", "homeowner dashboard.");
            } else {
                homeownerText = null;
            }

            // Mask 162 adds bit 32 for field id 159. When logged in, the logged-out row gets 8
            // (View.GONE) and rowTwo gets 0; when logged out, including with a null model, the
            // reverse applies, so one of the two rows shows.
            long loginFlags = dirtyFlags & 162L;
            if (loginFlags != 0L) {
                boolean loggedIn = false;
                if (model != null) {
                    loggedIn = model.isLoggedIn();
                }

                if (loginFlags != 0L) {
                    long extraFlags;
                    if (loggedIn) {
                        dirtyFlags |= 2048L;
                        extraFlags = 32768L;
                    } else {
                        dirtyFlags |= 1024L;
                        extraFlags = 16384L;
                    }

                    dirtyFlags |= extraFlags;
                }

                loggedInVisibility = 8;
                loggedOutVisibility = loggedIn ? 8 : 0;
                if (loggedIn) {
                    loggedInVisibility = 0;
                }
            } else {
                loggedInVisibility = 0;
                loggedOutVisibility = 0;
            }

            // Mask 134 adds bit 4 for field id 238. Once the model reports submitted, the submit
            // button becomes invisible.
            long submittedFlags = dirtyFlags & 134L;
            if (submittedFlags != 0L) {
                boolean submitted = false;
                if (model != null) {
                    submitted = model.getSubmitted();
                }

                if (submittedFlags != 0L) {
                    if (submitted) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                if (submitted) {
                    formVisibility = 4;
                } else {
                    formVisibility = 0;
                }
            } else {
                formVisibility = 0;
            }
        } else {
            // These defaults are never applied, because every write below is guarded by a mask
            // that lies inside 254.
            homeownerText = null;
            searchText = null;
            formVisibility = 0;
            loggedInVisibility = 0;
            loggedOutVisibility = 0;
            errorVisibility = 0;
        }

        if ((134L & dirtyFlags) != 0L) {
            this.submitButton.setVisibility(formVisibility);
        }

        if ((138L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, searchText);
        }

        if ((146L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homeownerText);
        }

        if ((162L & dirtyFlags) != 0L) {
            this.mboundView5.setVisibility(loggedOutVisibility);
            this.rowTwo.setVisibility(loggedInVisibility);
        }

        if ((194L & dirtyFlags) != 0L) {
            this.mboundView6.setVisibility(errorVisibility);
        }

        // Mask 130 means the included binding receives the model only on a replacement or a full
        // invalidation, not on single field changes.
        if ((130L & dirtyFlags) != 0L) {
            this.includedBinding.setModel(model);
        }

        // Runs the included binding's pending work in the same pass, whether or not this binding
        // changed anything.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The included binding can be dirty on its own, so it is checked once this binding's own
        // flags are clear.
        return this.includedBinding.hasPendingBindings() ? true : false;
    }
}
