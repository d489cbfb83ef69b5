/*
 * Binds a NoMlsViewModel to an email sign-up panel that includes a nested header layout. Changes
 * on the model or on the header binding set bits in dirtyFlags; executeBindings takes the bits
 * under the lock, reads only the model values whose masks match, writes visibility and text to its
 * views and passes the model on to the header binding. The header binding is invalidated, checked
 * for pending work and executed together with this one, so both stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

import app.place.coverage.NoMlsViewModel;
import search.boundary.SearchBoundaryItem;

public class EmailSignupBinding extends LimitedMlsCoveragePromptBinding2 {
    /**
     * Slot 6 of the binding array, inside the view at index 0, holds a binding for the
     * view_limited_mls_coverage_success layout, which the constructor hands to the superclass as
     * its header binding.
     */
    public static final ViewDataBinding.IncludedLayouts IncludedLayouts = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray viewIdMap;
    public final LinearLayout container;
    public final TextView emailPrompt;
    public final FrameLayout frameLayout;
    public final TextView noticeText;
    public long dirtyFlags = -1L;

    static {

        IncludedLayouts.setIncludes(0,
                new String[]{"view_limited_mls_coverage_success"}, new int[]{6}, new int[]{R.layout.view_limited_mls_coverage_success});
        viewIdMap = new SparseIntArray();
        // These views have ids but no bindings; the map puts them in slots 7 to 9 of the ten-slot
        // array that mapBindings returns.
        viewIdMap.put(R.id.closeButton, 7);
        viewIdMap.put(R.id.emailText, 8);
        viewIdMap.put(R.id.emailSubmitButton, 9);
    }

    public EmailSignupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, IncludedLayouts, viewIdMap));
    }

    // The views are mapped once, before the superclass is built from them.
    private EmailSignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots 7, 9 and 8 come from the id map above and slot 6 is the included header binding;
        // each cast throws ClassCastException if the inflated view has another type.
        super(bindingComponent, root, 2, (FrameLayout) bindings[7], (FrameLayout) bindings[9],
                (EditText) bindings[8], (LinearLayout) bindings[1],
                (Button) bindings[3], (ActionButtonBinding) bindings[6]);
        this.buttonContainer.setTag(null);
        this.emailPrompt = (TextView) bindings[2];
        this.emailPrompt.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.container = (LinearLayout) bindings[4];
        this.container.setTag(null);
        this.noticeText = (TextView) bindings[5];
        this.noticeText.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the full-invalidation bit and every mask in executeBindings includes it,
            // so the next pass rewrites each view; the header binding is invalidated as well.
            this.dirtyFlags = 64;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object objectRefObject, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((ActionButtonBinding) objectRefObject, fieldId);
            case 1:
                return onChangeViewModel((NoMlsViewModel) objectRefObject, fieldId);
            default:
                return false;
        }
    }

    /**
     * Header changes set bit 1, which no view mask here tests; they matter only through
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangeHeaderBinding(ActionButtonBinding ActionButtonBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 marks a new model or a change on field id 0; field ids 238, 240, 159 and 231 set bits
     * 4, 8, 16 and 32, and any other id reports no change.
     */
    private boolean onChangeViewModel(NoMlsViewModel NoMlsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 238) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 240) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 159) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 231) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            NoMlsViewModel viewModel = (NoMlsViewModel) variable;
            // Local field id 1 is the id onFieldChange routes to onChangeViewModel, so later
            // changes on this model reach it.
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(289);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String emailPromptStringBuilderEnterYourEmailToReceiveNotificationsWhenListingsAreAvailableInThisArea = null;
        int submitButtonVisibility = 0;
        int containerVisibility = 0;
        int buttonContainerVisibility = 0;
        int noticeTextVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoMlsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 126) != 0) {
            boolean viewModelIsLoggedIn = false;
            boolean viewModelEmailError = false;
            boolean viewModelSubmitted = false;
            // Mask 98 is bits 2, 32 and 64: without an email error the notice text becomes
            // INVISIBLE (4), otherwise it stays VISIBLE (0); with no model the error reads false,
            // so the notice is hidden.
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getEmailError();
                }
                if ((dirtyFlags & 98) != 0) {
                    if (viewModelEmailError) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (!viewModelEmailError) {
                    noticeTextVisibility = 4;
                }
            }
            // Mask 90 is bits 2, 8, 16 and 64. A logged-in user sees a line naming the boundary's
            // place, so a place string "Oak Hill" gives "Sign up to be alerted when coverage is
            // available in Oak Hill.", with "this area" used when the boundary or its place string
            // is null; anyone else gets the fixed email request, and with no model the prompt
            // stays null.
            if ((dirtyFlags & 90) != 0 && viewModel != null) {
                viewModelIsLoggedIn = viewModel.isLoggedIn();
                if (viewModelIsLoggedIn) {

                    StringBuilder stringBuilderSignUpToBeAlertedWhenCoverageIsAvailableIn;
                    stringBuilderSignUpToBeAlertedWhenCoverageIsAvailableIn = new StringBuilder();
                    stringBuilderSignUpToBeAlertedWhenCoverageIsAvailableIn.append("Sign up to be alerted when coverage is available in ");
                    SearchBoundaryItem ba = viewModel.getCoordinatorService().getBoundary();
                    String z;
                    if (ba == null || (z = ba.getPlaceString()) == null) {
                        z = "this area";
                    }
                    stringBuilderSignUpToBeAlertedWhenCoverageIsAvailableIn.append(z);
                    stringBuilderSignUpToBeAlertedWhenCoverageIsAvailableIn.append(".");
                    emailPromptStringBuilderEnterYourEmailToReceiveNotificationsWhenListingsAreAvailableInThisArea = stringBuilderSignUpToBeAlertedWhenCoverageIsAvailableIn.toString();

                } else {
                    emailPromptStringBuilderEnterYourEmailToReceiveNotificationsWhenListingsAreAvailableInThisArea = "Enter your email to receive notifications when listings are available in this area.";


                }
            }
            // Mask 82 is bits 2, 16 and 64, so a change on field id 159 reaches both this block
            // and the prompt. Logged in hides the container (GONE, 8) and shows the submit button;
            // logged out, or no model, does the reverse.
            if ((dirtyFlags & 82) != 0) {
                if (viewModel != null) {
                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                }
                if ((dirtyFlags & 82) != 0) {
                    if (viewModelIsLoggedIn) {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 512;
                        dirtyFlags |= 8192;
                    }
                }
                if (viewModelIsLoggedIn) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
                if (viewModelIsLoggedIn) {
                    submitButtonVisibility = 0;
                } else {
                    submitButtonVisibility = 8;
                }
            }
            // Mask 70 is bits 2, 4 and 64: once submitted the button container turns INVISIBLE
            // (4), otherwise it stays VISIBLE.
            if ((dirtyFlags & 70) != 0) {
                if (viewModel != null) {
                    viewModelSubmitted = viewModel.getSubmitted();
                }
                if ((dirtyFlags & 70) != 0) {
                    if (viewModelSubmitted) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (viewModelSubmitted) {
                    buttonContainerVisibility = 4;
                }
            }
        }
        if ((dirtyFlags & 70) != 0) {

            this.buttonContainer.setVisibility(buttonContainerVisibility);
        }
        if ((dirtyFlags & 90) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailPrompt, emailPromptStringBuilderEnterYourEmailToReceiveNotificationsWhenListingsAreAvailableInThisArea);
        }
        if ((dirtyFlags & 82) != 0) {

            this.container.setVisibility(containerVisibility);
            this.submitButton.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 98) != 0) {

            this.noticeText.setVisibility(noticeTextVisibility);
        }
        // The header gets the model only when the model itself changed or everything was
        // invalidated (mask 66, bits 2 and 64).
        if ((dirtyFlags & 66) != 0) {

            this.headerBinding.setModel(viewModel);
        }
        // Runs the header binding's own pending work on every pass, whatever bits were set here.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header binding counts as work pending here.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
