/*
 * Binds a MortgageCalculator to a refinance calculator layout. bind wires a term spinner fed by
 * termsObservable, three numeric inputs and a reset tap, and each one forwards user changes to the
 * view model. The terms subscription is kept in a CompositeDisposable that is cleared when the
 * hosting lifecycle reaches ON_DESTROY. Spinner selections reach the view model as list positions
 * through onItemSelected.
 */
package com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.calculator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.TextWatcher
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.extensions.core.ui.input.text.focusAndShowKeyboard
import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.veldavan.R
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.text.DebouncingTextWatcher
import app.text.TimedTextWatcher
import app.mortgage.NumberFormatter
import app.databinding2.RefinanceCalculatorBinding
import app.refinance.calculator.mortgage.MortgageCalculator
import app.rx.disposedBy
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class RefinanceCalculatorView : FrameLayout, ViewBinder<MortgageCalculator>, LifecycleObserver, AdapterView.OnItemSelectedListener {

  private val binding: RefinanceCalculatorBinding = RefinanceCalculatorBinding.inflate(LayoutInflater.from(context), this, true)

  private val compositeDisposable = CompositeDisposable()
  private var viewModel: MortgageCalculator? = null

  /**
   * Pairs each input with the watcher added to it, so a later bind can detach exactly those
   * watchers instead of leaving them calling the previous view model.
   */
  private val textWatchers = mutableListOf<Pair<EditText, TextWatcher>>()

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // The observer is registered only when the context is itself a LifecycleOwner; otherwise
    // onDestroy is never called from here.
    if (context is LifecycleOwner) {
      context.lifecycle.addObserver(this)
    }
  }


  private fun setupEditTexts(viewModel: MortgageCalculator) {
    // Removing the earlier watchers first keeps each edit from reaching both the old and the new
    // view model.
    textWatchers.forEach { (input, watcher) -> input.removeTextChangedListener(watcher) }
    textWatchers.clear()
    binding.rateContainer.setOnClickListener { selectEditText(binding.rateInput) }
    NumberFormatter.setupNumberFormattedEditText(binding.rateInput)
    // The rate field goes through TimedTextWatcher with no value cap, unlike the two fields below.
    binding.rateInput.addTextChangedListener(TimedTextWatcher(binding.rateInput, onTextChanged = viewModel::updateInterestRate).also { textWatchers += binding.rateInput to it })


    binding.amountContainer.setOnClickListener { selectEditText(binding.amountInput) }
    NumberFormatter.setupNumberFormattedEditText(binding.amountInput)
    // The amount field feeds updateAdditionalMonthlyPayment, while the term field below feeds
    // updateLoanAmount; both are capped at 2,000,000,000.
    binding.amountInput.addTextChangedListener(DebouncingTextWatcher(binding.amountInput, maxValue = 2_000_000_000L, onTextChanged = viewModel::updateAdditionalMonthlyPayment).also { textWatchers += binding.amountInput to it })

    binding.termContainer.setOnClickListener { selectEditText(binding.termInput) }
    NumberFormatter.setupNumberFormattedEditText(binding.termInput)
    binding.termInput.addTextChangedListener(DebouncingTextWatcher(binding.termInput, maxValue = 2_000_000_000L, onTextChanged = viewModel::updateLoanAmount).also { textWatchers += binding.termInput to it })
  }

  private fun setupRenviRexView(viewModel: MortgageCalculator) {
    viewModel
        .termsObservable
        .subscribe({
          // Setting up terms selector
          val adapter = ArrayAdapter(context, R.layout.view_equity_loan_terms_spinner_item, it.map { it.label })
          adapter.setDropDownViewResource(R.layout.view_equity_loan_terms_spinner_dropdown_item)
          binding.spinner.adapter = adapter

          // Handling initial selection
          val selectedTerm = viewModel.selectedTerm
          // A preselected term is matched by id: with ids [A, B, C] and B selected,
          // setSelection(1). If no id matches, no explicit selection is made.
          if (selectedTerm != null) {
            it.forEachIndexed { index, renviRex ->
              if (renviRex.id == selectedTerm.id) {
                binding.spinner.setSelection(index)
              }
            }
          } else {
            binding.spinner.setSelection(0)
          }
          // The listener passes positions in this emission's list to updateLoanTerm.
          binding.spinner.onItemSelectedListener = this

          binding.feeContainer.setOnClickListener { binding.spinner.performClick() }
        }, Timber::e)
        .disposedBy(compositeDisposable)
  }

  private fun setupResetButton(viewModel: MortgageCalculator) {
    binding.resultView.setOnClickListener(object : OnClickListener {
      override fun onClick(v: View?) {
        // Reset restores the property's rate, or else the repository rate. It restores the
        // property's loan term only when one exists, and the loan amount from initialBalance or
        // else the property default. It also zeroes the extra payment, then recalculates and
        // refreshes the inputs.
        viewModel.interestRate = viewModel.homeOwnerProperty.interestRate ?: viewModel.mortgageRepository.interestRate

        val term = viewModel.homeOwnerProperty.loanTerm
        if (term != null) {
          viewModel.selectedTerm = LoanTerm(term)
        }
        viewModel.loanAmount = viewModel.initialBalance ?: viewModel.homeOwnerProperty.getLoanAmountWithDefault()
        viewModel.additionalMonthlyPayment = 0
        viewModel.requestCalculation()
        viewModel.refreshInputs()


        viewModel.analytics.logEvent(AnalyticsTracker.EventName.ClickOwnerRefiCalcReset, AnalyticsTracker.EventCategory.Homeowner)

        // Update Terms Selector
        binding.spinner.setSelection(viewModel.selectedTerm?.let {
          // Finds the selected term's index in renviRex. A missing id (indexOfFirst gives -1), a
          // null list or a null selectedTerm all fall back to position 0.
          viewModel.renviRex?.indexOfFirst { loanTerm -> loanTerm.id == it.id }?.takeIf { index -> index >= 0 } ?: 0
        } ?: 0)
      }
    })
  }

  private fun selectEditText(editText: EditText) {
    editText.requestFocus()
    editText.focusAndShowKeyboard()
  }

  override fun bind(viewModel: MortgageCalculator) {
    // Binding the same model again does nothing, so listeners and subscriptions are not added
    // twice.
    if (this.viewModel != viewModel) {
      this.viewModel = viewModel
      binding.setViewModel(viewModel)

      setupRenviRexView(viewModel)
      setupEditTexts(viewModel)
      setupResetButton(viewModel)
      // Applies the new view model to the layout right away rather than on the next frame.
      binding.executePendingBindings()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    // clear disposes the terms subscription while leaving the container usable.
    compositeDisposable.clear()
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
    /* No-op */
  }

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    viewModel?.updateLoanTerm(position)
  }
}
