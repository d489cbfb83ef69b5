/*
 * Gathers the refinance calculator's amount, rate and term inputs with their containers, a fee
 * container, a spinner, a progress bar and a result text view, plus a public MortgageCalculator
 * field. inflate builds view_refinance_calculator with the default binding component and allows a
 * null parent. setViewModel is left abstract for the generated subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

import app.refinance.calculator.mortgage.MortgageCalculator;

public abstract class RefinanceCalculatorBinding extends ViewDataBinding {
    public final LinearLayout amountContainer;
    public final LinearLayout feeContainer;
    public final LinearLayout rateContainer;
    public final LinearLayout termContainer;
    public final Spinner spinner;
    public final ProgressBar progressBar;
    public final BackPressAwareEditText amountInput;
    public final BackPressAwareEditText rateInput;
    public final BackPressAwareEditText termInput;
    public final TextView resultView;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public MortgageCalculator viewModel;

    /**
     * Each input is followed by its container in the argument list, and every argument is stored
     * under its own name. Because several parameters share LinearLayout or BackPressAwareEditText
     * types, an ordering mistake compiles without error and binds the wrong view.
     */
    public RefinanceCalculatorBinding(Object bindingComponent, View root, int localFieldCount, BackPressAwareEditText amountInput, LinearLayout amountContainer,
                                         BackPressAwareEditText rateInput, LinearLayout rateContainer, BackPressAwareEditText termInput, LinearLayout termContainer, LinearLayout feeContainer,
                                         Spinner spinner, ProgressBar progressBar, TextView resultView) {
        super(bindingComponent, root, localFieldCount);
        this.amountInput = amountInput;
        this.amountContainer = amountContainer;
        this.rateInput = rateInput;
        this.rateContainer = rateContainer;
        this.termInput = termInput;
        this.termContainer = termContainer;
        this.feeContainer = feeContainer;
        this.spinner = spinner;
        this.progressBar = progressBar;
        this.resultView = resultView;
    }

    /**
     * root is nullable; with null, the view is inflated without a parent and attachToRoot has no
     * effect. The cast requires the layout's binding to be this type.
     */
    public static RefinanceCalculatorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (RefinanceCalculatorBinding) inflateInternal(inflater, R.layout.view_refinance_calculator, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(MortgageCalculator viewModel);
}
