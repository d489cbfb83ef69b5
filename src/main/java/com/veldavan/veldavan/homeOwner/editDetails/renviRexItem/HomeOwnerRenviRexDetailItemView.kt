/*
 * Shows a RenviRexItem as a spinner of loan terms and reports the user's pick back to the model.
 * onBind subscribes to termsObservable on the main thread. For each emitted list, setupAdapter
 * rebuilds the adapter from the term labels and preselects the term matching defaultValue. The
 * view is its own selection listener and turns the chosen position into selectedValue, calling
 * onEdit for real changes. The subscription is cleared when the hosting LifecycleOwner reaches
 * ON_DESTROY.
 */
package com.veldavan.veldavan.homeOwner.editDetails.renviRexItem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.rx.observeOnMainSingle
import app.ui.BindingFrameLayout
import app.databinding2.HomeOwnerRenviRexDetailItemBinding
import app.renvirex.ui.RenviRexItem
import app.rx.disposedBy
import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class HomeOwnerRenviRexDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<HomeOwnerRenviRexDetailItemBinding, RenviRexItem>(context, attrs, defStyleAttr),
    LifecycleObserver, AdapterView.OnItemSelectedListener {
    override val binding = HomeOwnerRenviRexDetailItemBinding.inflate(LayoutInflater.from(context), this, true)

    private val compositeDisposable = CompositeDisposable()

    init {
        // An empty listener makes the item consume its own clicks
        binding.root.setOnClickListener { }

        if (context is LifecycleOwner) {
            // Hook into the owner's lifecycle for ON_DESTROY
            context.lifecycle.addObserver(this)
        }
    }

    fun setupAdapter(renviRex: List<LoanTerm>) {
        val adapter = ArrayAdapter(context, R.layout.view_loan_terms_spinner_item, renviRex.map { it.label })
        adapter.setDropDownViewResource(R.layout.view_loan_terms_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        // Takes the index of the first term whose id equals defaultValue, falling back to 0 when
        // nothing matches or no model is bound; e.g. ids [a, b, c] with default b selects 1.
        val currentPosition =
            renviRex.mapIndexed({ i, loanTerm -> i to loanTerm }).find { it.second.id == viewModel?.defaultValue }?.first
                ?: 0
        binding.spinner.setSelection(currentPosition)
        binding.spinner.onItemSelectedListener = this
    }

    override fun onBind(viewModel: RenviRexItem) {
        viewModel
            .termsObservable
            .observeOnMainSingle()
            .subscribe({
                setupAdapter(it)
            }, Timber::e)
            .disposedBy(compositeDisposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        compositeDisposable.clear()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel?.onSelect?.invoke()
        viewModel?.let { vm ->
            vm.terms?.takeIf { it.size > position }?.get(position)?.let { term ->
                val newValue = if (term.id.isEmpty()) null else term.id
                // Picking the default clears selectedValue without calling onEdit, so returning to
                // the original term is not an edit; e.g. default b, pick b gives null.
                if (newValue == vm.defaultValue) vm.selectedValue = null
                else {
                    vm.selectedValue = newValue
                    vm.onEdit()
                }
            }
        }
    }
}
