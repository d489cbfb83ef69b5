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
import app.analytics.AnalyticsTracker
import app.databinding.FragmentMortgageCalculatorBinding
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

    private var viewModel: MortgageCalculatorViewModel? = null
    internal lateinit var binding: FragmentMortgageCalculatorBinding
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMortgageCalculatorBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        binding.v()

        return binding.i
    }

    internal fun selectEditText(editText: EditText) {
        editText.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel?.run {
            val termsObservable = renviRex.observeOnMainSingle()
            termsObservable
                .subscribe(
                    LoanTermSpinnerBinder(
                        this@MortgageCalculatorFragment,
                        view,
                        this
                    ),
                    FunctionConsumer(LoanTermErrorLogger.instance)
                ).disposedBy(disposables)
        }

        binding.taxContainer.setOnClickListener(FocusTextOnClickListener(0,this))
        binding.calculatorContainer.setOnClickListener(FocusTextOnClickListener(1,this))
        binding.rateContainer.setOnClickListener(FocusTextOnClickListener(2,this))
        binding.extraContainer.setOnClickListener(FocusTextOnClickListener(3,this))
        binding.hoaContainer.setOnClickListener(FocusTextOnClickListener(4,this))
        binding.buttonContainer.setOnClickListener(FocusTextOnClickListener(5,this))

        viewModel?.let {
            binding.homePriceText.addTextChangedListener(
                DebouncingTextWatcher(
                    binding.homePriceText,
                    deboundingTimeoutMillis = 2000000000L,
                    action = TextChangeAction(UpdateHomePriceHandler(it))
                )
            )
            binding.downPaymentDollarText.addTextChangedListener(
                DebouncingTextWatcher(
                    binding.downPaymentDollarText,
                    deboundingTimeoutMillis = 2000000000L,
                    action = TextChangeAction(UpdateDownPaymentDollarHandler(it))
                )
            )
            binding.insuranceText.addTextChangedListener(
                DebouncingTextWatcher(
                    binding.insuranceText,
                    deboundingTimeoutMillis = 2000000000L,
                    action = TextChangeAction(UpdateInsuranceHandler(it))
                )
            )
            binding.taxesText.addTextChangedListener(
                DebouncingTextWatcher(
                    binding.taxesText,
                    deboundingTimeoutMillis = 2000000000L,
                    action = TextChangeAction(UpdateTaxesHandler(it))
                )
            )
            binding.downPaymentPercentText.addTextChangedListener(
                TimedTextWatcher(
                    binding.downPaymentPercentText,
                    action = TextChangeAction(DownPaymentPercentHandler(it))
                )
            )
            binding.interestRateText.addTextChangedListener(
                TimedTextWatcher(
                    binding.interestRateText,
                    action = TextChangeAction(UpdateInterestRateHandler(it))
                )
            )

            binding.homePriceText.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, HomePriceClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.downPaymentPercentText.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, PercentClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.downPaymentDollarText.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, DownPaymentClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.interestRateText.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, InterestRateClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.insuranceText.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, InsuranceClickLogger(it))
                showSoftInputOnFocus = false
            }
            binding.taxesText.run {
                setOnEditorActionListener(EditorActionListener(this))
                onFocusChangeListener = FocusChangeListener(this, TaxesClickLogger(it))
                showSoftInputOnFocus = false
            }
        }

        (R() as? Activity)?.let { activity ->
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            binding.keyboardView.keyboard = Keyboard(activity, com.veldavan.veldavan.R.xml.mortgage_keyboard)
            binding.keyboardView.setOnKeyboardActionListener(NumericKeyboardListener(activity, this))
            binding.keyboardView.isEnabled = true
        }
    }

    override fun m0(savedInstanceState: Bundle?) {
        super.m0(savedInstanceState)
        arguments?.getLong("addressId")?.let {
            viewModel =
                q0.a.a.a.a.K(this, MortgageCalculatorViewModel.Factory(it)).a(MortgageCalculatorViewModel::class.java)
        }
    }

    override fun q0() {
        disposables.e()
        super.q0()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel?.let {
            val changed = it.updateLoanTerm(position)
            if (!changed) return
            it.selectedLoanTerm
                ?.id
                ?.let { termId ->
                    val values = hashMapOf(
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

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
