/*
 * Runs an address search screen. Each edit in the search field is pushed into the view model's
 * searchTextSubject. The view model's result and search-text streams, plus keyboard-height
 * changes, are handled by consumer objects that are given this view. Every subscription sits in
 * one CompositeDisposable. It is filled when the view attaches, or on bind if the view is already
 * attached. It is cleared on detach or when a different view model is bound, so streams update the
 * view only while it is on screen and bound to the current model.
 */
package com.veldavan.veldavan.homeOwner.onboarding.onboardingAddressSearch

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.adapter.ViewBinder
import app.databinding2.OnboardingAddressSearchBinding
import app.onboarding.addresssearch.AddressSearchViewModel
import app.onboarding.addresssearch.CloseClickListener
import app.onboarding.addresssearch.EditorActionListener
import app.onboarding.addresssearch.ErrorMessageConsumer
import app.onboarding.addresssearch.FocusChangeListener
import app.onboarding.addresssearch.FocusClearConsumer
import app.onboarding.addresssearch.SearchClearClickListener
import app.onboarding.addresssearch.SearchResultsConsumer
import app.search.noresult.NoResultItem
import app.search.noresult.NoResultView
import app.search.result.ResultItem
import app.rx.disposedBy
import app.search.result.ResultView
import app.ui.util.showKeyboard
import com.veldavan.veldavan.common.keyboard.KeyboardHeightProvider
import io.reactivex.disposables.CompositeDisposable

class OnboardingAddressSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<AddressSearchViewModel>, TextWatcher {

    val binding: OnboardingAddressSearchBinding =
        OnboardingAddressSearchBinding.inflate(LayoutInflater.from(context), this, true)
    var adapter = ItemAdapter(
        listOf(
            ClassMatchDelegate(ResultItem::class.java, ResultView::class.java),
            ClassMatchDelegate(NoResultItem::class.java, NoResultView::class.java)
        )
    )
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    var viewModel: AddressSearchViewModel? = null
    /**
     * This is only created when the context is an AppCompatActivity. Otherwise it stays null and
     * the keyboard-height subscription is skipped.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.resultsList.adapter = adapter
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        context?.let {
            // The focus, close and clear listeners each receive this view so they can act on it
            // when their events fire.
            binding.searchInput.onFocusChangeListener = FocusChangeListener(this)
            binding.searchInput.setOnEditorActionListener(EditorActionListener)
            binding.searchInput.addTextChangedListener(this)
            binding.resultsContainer.setOnClickListener(CloseClickListener(this))
        }
        binding.iconView.setOnClickListener(SearchClearClickListener(this))
        // Turning off clipping lets children draw outside this layout's bounds and padding area.
        clipChildren = false
        clipToPadding = false
        (context as? AppCompatActivity)?.let {
            keyboardHeightProvider = KeyboardHeightProvider(it)
        }
    }

    override fun bind(viewModel: AddressSearchViewModel) {
        // Binding the same view model again returns early, so existing subscriptions are kept
        // instead of being cleared and recreated.
        if (this.viewModel == viewModel) {
            return
        }
        // Subscriptions to the previous view model are dropped first, so its streams stop reaching
        // this view.
        compositeDisposable.clear()
        this.viewModel = viewModel
        binding.setData(viewModel)
        // When the view is detached, subscribing is left to onAttachedToWindow.
        if (isAttachedToWindow) {
            subscribeToStreams()
        }
        // Applies the new binding values now rather than on the next frame.
        binding.executePendingBindings()
    }

    fun focusSearchField() {
        binding.searchInput.requestFocus()
        binding.searchInput.showKeyboard()
    }

    /**
     * Each call adds a fresh set of subscriptions to the shared disposable. The callers here clear
     * it first or call this once per attach, so each stream has one active subscriber.
     */
    fun subscribeToStreams() {
        viewModel?.viewModelResults?.subscribe(SearchResultsConsumer(this))
            ?.disposedBy(compositeDisposable)
        viewModel?.searchText?.subscribe(ErrorMessageConsumer(this))
            ?.disposedBy(compositeDisposable)
        keyboardHeightProvider?.heightObservable?.subscribe(FocusClearConsumer<Int>(this))
            ?.disposedBy(compositeDisposable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeToStreams()
    }

    /**
     * clear() rather than dispose() keeps the CompositeDisposable usable for the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }

    override fun afterTextChanged(s: Editable?) {
        // no-op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    /**
     * Every text change is forwarded, and null text becomes an empty string. For example, deleting
     * the last character emits "".
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel?.searchTextSubject?.onNext(text?.toString() ?: "")
    }
}
