/*
 * Binding base for the limited MLS coverage prompt. It exposes the prompt's buttons, email field,
 * layout rows and an included ActionButtonBinding, plus a public NoMlsViewModel field. The
 * constructor stores each view and registers the included binding as contained in this one.
 * inflate builds view_limited_mls_coverage_prompt.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.place.coverage.NoMlsViewModel;

import com.veldavan.veldavan.R;

public abstract class LimitedMlsCoveragePromptBinding extends ViewDataBinding{
    /**
     * Plain public field; writing it neither notifies listeners nor schedules a rebind.
     */
    @Nullable
    public NoMlsViewModel viewModel;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.FrameLayout closeButton;
    @NonNull
    public final android.widget.FrameLayout emailSubmitButton;
    @NonNull
    public final android.widget.EditText emailText;
    @NonNull
    public final android.widget.LinearLayout homeownerLayout;
    @NonNull
    public final android.widget.LinearLayout rowTwo;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final ActionButtonBinding includedBinding;
    /**
     * The parameter order differs from the field declaration order. The two FrameLayouts and the
     * three LinearLayouts share types, so a swapped argument still compiles; subclasses must
     * follow the parameter list exactly.
     */
    public LimitedMlsCoveragePromptBinding(Object _bindingComponent, View _root, int
            _localFieldCount, FrameLayout closeButton, FrameLayout emailSubmitButton, EditText emailText, LinearLayout homeownerLayout, LinearLayout rowTwo, LinearLayout searchLayout, Button submitButton, ActionButtonBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.emailSubmitButton = emailSubmitButton;
        this.emailText = emailText;
        this.homeownerLayout = homeownerLayout;
        this.rowTwo = rowTwo;
        this.searchLayout = searchLayout;
        this.submitButton = submitButton;
        this.includedBinding = includedBinding;
        // Registers the included binding as contained in this one so the data binding library
        // rebinds it through this binding. It reads the field, so it must come after the
        // assignment.
        setContainedBinding(this.includedBinding);
    }

    /**
     * Inflates view_limited_mls_coverage_prompt through inflateInternal with the default binding
     * component.
     */
    public static LimitedMlsCoveragePromptBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean
                                                                  attachToRoot) {
        return inflateInternal(inflater, R.layout.view_limited_mls_coverage_prompt, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
