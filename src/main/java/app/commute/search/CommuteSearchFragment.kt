/*
 * A full-screen dialog for picking a commute destination. Typing feeds AddressSearchViewModel's
 * searchTextSubject, and its suggestions fill the list through the adapter. Its addressSelected
 * stream calls onAddressSelected and then dismisses the dialog. The view model is scoped to the
 * fragment and built from the "addressId" argument, while the view subscriptions live only from
 * onViewCreated to onDestroyView.
 */
package app.commute.search

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ClassMatchDelegate
import app.adapter.ItemAdapter
import app.adapter.ListItem
import app.databinding2.CommuteAddressSearchDialogBinding
import app.extensions.core.ui.input.text.focusAndShowKeyboard
import app.rx.disposedBy
import app.search.noresult.NoResultItem
import app.search.noresult.NoResultView
import app.search.result.ResultItem
import app.search.result.ResultView
import com.veldavan.dal.network.services.externalAddress.ExternalAddress
import io.reactivex.disposables.CompositeDisposable

/**
 * The commute card's address search (opened by CommuteTimesView): the user types a destination, picks one of the
 * suggested addresses of [AddressSearchViewModel], and the pick goes to [onAddressSelected] (the card saves it and
 * requests its commute times) before the dialog closes. The argument "addressId" is the property's address id.
 */
class CommuteSearchFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; focusSearchEditText must not run before then.
     */
    lateinit var binding: CommuteAddressSearchDialogBinding
    lateinit var viewModel: AddressSearchViewModel
    /**
     * Set by whoever opens the dialog; if it is left null, a pick just closes the dialog.
     */
    var onAddressSelected: ((ExternalAddress) -> Unit)? = null

    /**
     * Rows are matched by item class: ResultItem renders as ResultView and NoResultItem as
     * NoResultView.
     */
    val adapter = ItemAdapter(
        listOf(
            ClassMatchDelegate(ResultItem::class.java, ResultView::class.java),
            ClassMatchDelegate(NoResultItem::class.java, NoResultView::class.java)
        )
    )

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key yields 0.
        val addressId = requireArguments().getLong(ARG_ADDRESS_ID)
        // The provider keeps one view model per fragment across configuration changes; the factory
        // is only used when it is first created.
        viewModel = ViewModelProvider(this, AddressSearchViewModel.AddressSearchViewModelFactory(addressId))
            .get(AddressSearchViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, when the dialog's window exists; stretching it to both
        // parent dimensions makes the dialog full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommuteAddressSearchDialogBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        binding.resultsList.adapter = adapter
        binding.clearButton.setOnClickListener(SearchClearClickListener(this))
        binding.contentLayout.setOnClickListener(SearchFocusClickListener(this))
        binding.searchInput.setOnEditorActionListener(ImeDoneClearFocusListener)
        binding.searchInput.addTextChangedListener(SearchTextWatcher())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.suggestions.subscribe(AddressListConsumer<ListItem>(this)).disposedBy(compositeDisposable)
        viewModel.searchText.subscribe(SearchTextConsumer(this)).disposedBy(compositeDisposable)
        viewModel.addressSelected.subscribe { address ->
            onAddressSelected?.invoke(address)
            dismiss()
        }.disposedBy(compositeDisposable)
        focusSearchEditText()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, so a view created again can
        // subscribe anew.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    fun focusSearchEditText() {
        binding.searchInput.focusAndShowKeyboard()
    }

    // Each edit of the search field becomes the view model's search text.
    private inner class SearchTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // A null text is sent as an empty string, so the view model always receives a value.
            viewModel.searchTextSubject.onNext(text?.toString() ?: "")
        }
    }

    companion object {
        private const val ARG_ADDRESS_ID = "addressId"
    }
}
