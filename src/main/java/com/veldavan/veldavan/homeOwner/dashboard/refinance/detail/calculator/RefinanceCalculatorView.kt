package com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.calculator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import c.e.a.a.d.o.s
import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.veldavan.R
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import com.veldavan.veldavan.common.text.DebouncingTextWatcher
import com.veldavan.veldavan.common.text.TimedTextWatcher
import search.boundary.NumberFormatter
import com.veldavan.veldavan.databinding.ViewRefinanceCalculatorBinding
import s0.a.c0.b
import timber.log.Timber

class RefinanceCalculatorView : FrameLayout, ViewBinder<MortgageCalculator>, LifecycleObserver, AdapterView.OnItemSelectedListener {

  private val binding: ViewRefinanceCalculatorBinding = ViewRefinanceCalculatorBinding.inflate(LayoutInflater.from(context), this, true)

  private val compositeDisposable = b()
  private var viewModel: MortgageCalculator? = null

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    if (context is LifecycleOwner) {
      context.lifecycle.addObserver(this)
    }
  }


  private fun setupEditTexts(viewModel: MortgageCalculator) {
    binding.rateContainer.setOnClickListener { selectEditText(binding.interestEditText) }
    NumberFormatter.setupNumberFormattedEditText(binding.interestEditText)
    binding.interestEditText.addTextChangedListener(TimedTextWatcher(binding.interestEditText, onTextChanged = viewModel::updateInterestRate))


    binding.amountContainer.setOnClickListener { selectEditText(binding.additionalPaymentEditText) }
    NumberFormatter.setupNumberFormattedEditText(binding.additionalPaymentEditText)
    binding.additionalPaymentEditText.addTextChangedListener(DebouncingTextWatcher(binding.additionalPaymentEditText, maxValue = 2_000_000_000L, onTextChanged = viewModel::updateAdditionalMonthlyPayment))

    binding.termContainer.setOnClickListener { selectEditText(binding.loanAmountEditText) }
    NumberFormatter.setupNumberFormattedEditText(binding.loanAmountEditText)
    binding.loanAmountEditText.addTextChangedListener(DebouncingTextWatcher(binding.loanAmountEditText, maxValue = 2_000_000_000L, onTextChanged = viewModel::updateLoanAmount))
  }

  private fun setupRenviRexView(viewModel: MortgageCalculator) {
    viewModel
        .termsObservable
        .t({
          // Setting up terms selector
          val adapter = ArrayAdapter(context, R.layout.view_equity_loan_terms_spinner_item, it.map { it.label })
          adapter.setDropDownViewResource(R.layout.view_equity_loan_terms_spinner_dropdown_item)
          binding.renviRex.adapter = adapter

          // Handling initial selection
          val selectedTerm = viewModel.selectedTerm
          if (selectedTerm != null) {
            it.forEachIndexed { index, renviRex ->
              if (renviRex.id == selectedTerm.id) {
                binding.renviRex.setSelection(index)
              }
            }
          } else {
            binding.renviRex.setSelection(0)
          }
          binding.renviRex.onItemSelectedListener = this

          binding.feeContainer.setOnClickListener { binding.renviRex.performClick() }
        }, Timber::e)
        .disposedBy(compositeDisposable)
  }

  private fun setupResetButton(viewModel: MortgageCalculator) {
    binding.resultView.setOnClickListener(object : OnClickListener {
      override fun onClick(v: View?) {
        viewModel.interestRate = viewModel.homeOwnerProperty.interestRate ?: viewModel.mortgageRepository.defaultInterestRate()

        val term = viewModel.homeOwnerProperty.loanTerm
        if (term != null) {
          viewModel.selectedTerm = LoanTerm(term)
        }
        viewModel.loanAmount = viewModel.initialBalance ?: viewModel.homeOwnerProperty.loanAmountWithDefault
        viewModel.durationMonths = 0
        viewModel.requestCalculation()
        viewModel.refreshInputs()


        viewModel.analytics.logEvent(AnalyticsTracker.EventName.ClickOwnerRefiCalcReset, AnalyticsTracker.EventCategory.Homeowner)

        // Update Terms Selector
        binding.renviRex.setSelection(viewModel.selectedTerm?.let {
          viewModel.renviRex?.indexOfFirst { loanTerm -> loanTerm.id == it.id }?.takeIf { index -> index >= 0 } ?: 0
        } ?: 0)
      }
    })
  }

  private fun selectEditText(editText: EditText) {
    editText.requestFocus()
    s.e1(editText)
  }

  override fun bind(viewModel: MortgageCalculator) {
    if (this.viewModel != viewModel) {
      this.viewModel = viewModel
      binding.viewModel = viewModel

      setupRenviRexView(viewModel)
      setupEditTexts(viewModel)
      setupResetButton(viewModel)
      binding.v()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    compositeDisposable.e()
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
    /* No-op */
  }

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    viewModel?.updateLoanTerm(position)
  }
}
