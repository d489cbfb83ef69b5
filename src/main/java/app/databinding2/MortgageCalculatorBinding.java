/*
 * Gathers the mortgage calculator layout's containers, edit fields, spinner, progress bar and
 * KeyboardView into public final fields, plus a public mViewModel slot for
 * MortgageCalculatorViewModel2. inflate builds fragment_mortgage_calculator with the default
 * binding component and casts the result. setViewModel is left abstract for the generated
 * subclass.
 */
package app.databinding2;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

import app.mortgage.MortgageCalculatorViewModel2;

public abstract class MortgageCalculatorBinding extends ViewDataBinding {
    public final LinearLayout buttonContainer;
    public final LinearLayout calculatorContainer;
    public final LinearLayout progressContainer;
    public final LinearLayout rateContainer;
    public final ProgressBar progressBar;
    /**
     * Every numeric input is a BackPressAwareEditText. Six of them cover fee, insurance, down
     * payment, loan, principal and term.
     */
    public final BackPressAwareEditText feeInput;
    public final BackPressAwareEditText insuranceInput;
    public final BackPressAwareEditText downPaymentInput;
    public final BackPressAwareEditText loanInput;
    public final BackPressAwareEditText principalInput;
    public final BackPressAwareEditText termInput;
    public final LinearLayout extraContainer;
    public final Spinner spinner;
    public final KeyboardView keyboard;
    public final LinearLayout taxContainer;
    public final LinearLayout hoaContainer;
    /**
     * Public and not final, and unlike the other fields it is not set by the constructor, so it is
     * null until assigned.
     */
    public MortgageCalculatorViewModel2 mViewModel;

    /**
     * The argument order differs from the field declaration order. For example, principalInput
     * comes right after buttonContainer, and termInput right after calculatorContainer. Since many
     * parameters share LinearLayout or BackPressAwareEditText types, a swapped argument would
     * still compile but would bind the wrong view to a field.
     */
    public MortgageCalculatorBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout buttonContainer,
    BackPressAwareEditText principalInput, LinearLayout calculatorContainer, BackPressAwareEditText termInput, LinearLayout taxContainer, BackPressAwareEditText insuranceInput,
    BackPressAwareEditText downPaymentInput, LinearLayout hoaContainer, LinearLayout extraContainer, BackPressAwareEditText loanInput, KeyboardView keyboard,
    Spinner spinner, LinearLayout progressContainer, ProgressBar progressBar, BackPressAwareEditText feeInput, LinearLayout rateContainer, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        // Each view is stored under the field of the same name, so each field points at exactly
        // the view passed for its parameter.
        this.buttonContainer = buttonContainer;
        this.calculatorContainer = calculatorContainer;
        this.progressContainer = progressContainer;
        this.rateContainer = rateContainer;
        this.progressBar = progressBar;
        this.feeInput = feeInput;
        this.insuranceInput = insuranceInput;
        this.downPaymentInput = downPaymentInput;
        this.loanInput = loanInput;
        this.principalInput = principalInput;
        this.termInput = termInput;
        this.extraContainer = extraContainer;
        this.spinner = spinner;
        this.keyboard = keyboard;
        this.taxContainer = taxContainer;
        this.hoaContainer = hoaContainer;
    }

    public static MortgageCalculatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast requires the generated binding for fragment_mortgage_calculator to extend this
        // class, otherwise ClassCastException is thrown.
        return (MortgageCalculatorBinding) inflateInternal(inflater, R.layout.fragment_mortgage_calculator, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the generated subclass for this layout.
     */
    public abstract void setViewModel(MortgageCalculatorViewModel2 viewModel);
}
