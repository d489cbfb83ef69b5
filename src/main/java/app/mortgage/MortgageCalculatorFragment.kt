/*
 * Runs the mortgage calculator screen. It gets a view model keyed by the addressId argument, binds
 * it to the layout, and wires each input field to a watcher whose handler writes parsed text into
 * that shared view model. Fields take input from an in-layout key view driven by
 * NumericKeyboardListener, not from the system keyboard. Loan terms load asynchronously into a
 * spinner, and selections come back through onItemSelected. onCreate must run first; with no
 * arguments the view model stays null, and only the click listeners and key view get set up.
 */
package app.mortgage

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsTracker
import app.databinding2.MortgageCalculatorBinding
import app.input.EditTextKeyboard.EditorActionListener
import app.input.EditTextKeyboard.FocusChangeListener
import app.input.TextChangeAction
import app.rx.disposedBy
import app.rx.observeOnMainSingle
import app.text.DebouncingTextWatcher
import app.text.TimedTextWatcher
import io.reactivex.disposables.CompositeDisposable
import unnamed.FocusTextOnClickListener

class MortgageCalculatorFragment : Fragment(), AdapterView.OnItemSelectedListener {

    companion object

    /**
     * Stays null when the fragment has no arguments, so every use goes through a safe call.
     */
    private var viewModel: MortgageCalculatorViewModel2? = null
    internal lateinit var binding: MortgageCalculatorBinding
    /**
     * Holds the loan term subscription until onDestroy disposes it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MortgageCalculatorBinding.inflate(inflater, container, false)

        // onCreate has already run, so this passes the view model if one exists;
        // executePendingBindings applies it before the root is returned.
        binding.setViewModel(viewModel)

        binding.executePendingBindings()

        return binding.root
    }

    /**
     * Only moves focus; each field's showSoftInputOnFocus = false keeps the system keyboard
     * hidden.
     */
    internal fun selectEditText(editText: EditText) {
        editText.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Terms are observed on the main thread; the binder receives this fragment, the root view
        // and the view model, and errors go to LoanTermErrorLogger.
        viewModel?.run {
            val termsObservable = loadRenviRex().observeOnMainSingle()
            termsObservable
                .subscribe(
                    LoanTermSpinnerBinder<Any>(
                        this@MortgageCalculatorFragment,
                        view,
                        this
                    ),
                    FunctionConsumer<Throwable>(LoanTermErrorLogger::accept)
                ).disposedBy(disposables)
        }

        // Each container gets its own index, 0 to 5, along with this fragment.
        binding.taxContainer.setOnClickListener(FocusTextOnClickListener(0,this))
        binding.calculatorContainer.setOnClickListener(FocusTextOnClickListener(1,this))
        binding.rateContainer.setOnClickListener(FocusTextOnClickListener(2,this))
        binding.extraContainer.setOnClickListener(FocusTextOnClickListener(3,this))
        binding.hoaContainer.setOnClickListener(FocusTextOnClickListener(4,this))
        binding.buttonContainer.setOnClickListener(FocusTextOnClickListener(5,this))

        // The four amount fields use debouncing watchers capped at 2000000000L; principal and term
        // use timed watchers with no cap.
        viewModel?.let {
            binding.insuranceInput.addTextChangedListener(
                DebouncingTextWatcher(
                    binding.insuranceInput,
                    maxValue = 2000000000L,
                    onTextChanged = TextChangeAction(HomePriceUpdater(it))
                )
            )
            binding.downPaymentInput.addTextChangedListener(
                DebouncingTextWatcher(
                    binding.downPaymentInput,
                    maxValue = 2000000000L,
                    onTextChanged = TextChangeAction(DownPaymentDollarUpdater(it))
                )
            )
            binding.loanInput.addTextChangedListener(
                DebouncingTextWatcher(
                    binding.loanInput,
                    maxValue = 2000000000L,
                    onTextChanged = TextChangeAction(InsuranceUpdater(it))
                )
            )
            binding.feeInput.addTextChangedListener(
                DebouncingTextWatcher(
                    binding.feeInput,
                    maxValue = 2000000000L,
                    onTextChanged = TextChangeAction(UpdateTaxesHandler(it))
                )
            )
            binding.principalInput.addTextChangedListener(
                TimedTextWatcher(
                    binding.principalInput,
                    onTextChanged = TextChangeAction(DownPaymentPercentHandler(it))
                )
            )
            binding.termInput.addTextChangedListener(
                TimedTextWatcher(
                    binding.termInput,
                    onTextChanged = TextChangeAction(InterestRateUpdater(it))
                )
            )

            // Each field keeps the system keyboard off on focus, sends editor actions to its own
            // listener and logs focus through a per-field click logger.
            binding.insuranceInput.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, HomePriceClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.principalInput.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, PercentClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.downPaymentInput.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, DownPaymentClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.termInput.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, InterestRateClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.loanInput.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, InsuranceClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.feeInput.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, TaxesClickLogger(it))
                showSoftInputOnFocus = false
            }
        }

        (activity as? Activity)?.let { activity ->
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // This pairs with the window-level hidden soft input above, so only this key view,
            // built from the mortgage_keyboard XML, takes typing.
            binding.keyboard.keyboard = Keyboard(activity, com.veldavan.veldavan.R.xml.mortgage_keyboard)
            // Key presses go to NumericKeyboardListener, which also gets this fragment.
            binding.keyboard.setOnKeyboardActionListener(NumericKeyboardListener(activity, this))
            binding.keyboard.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong gives 0L when addressId is absent but arguments exist, so a view model is
        // still made then; ViewModelProviders keeps one instance across configuration changes.
        arguments?.getLong("addressId")?.let {
            viewModel =
                ViewModelProviders.of(this, MortgageCalculatorViewModel2.MortgageCalculatorViewModelFactory(it)).get(MortgageCalculatorViewModel2::class.java)
        }
    }

    override fun onDestroy() {
        // Ends the loan term subscription made in onViewCreated.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel?.let {
            // updateLoanTerm reports whether the term changed; an unchanged selection logs
            // nothing.
            val changed = it.updateLoanTerm(position)
            if (!changed) return
            // An event goes out only when the new term has an id, sent under the key "loan term".
            it.loanTerm
                ?.id
                ?.let { termId ->
                    val values = hashMapOf<String, Any>(
                        "loan term" to termId
                    )
                    it.analyticsUtility.logEvent(
                        AnalyticsTracker.EventName.ClickPropDetailsCalcEditTerms,
                        AnalyticsTracker.EventCategory.PropertyDetails,
                        values
                    )
                }
        }

    }

    /**
     * Clearing the selection leaves the current loan term as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
