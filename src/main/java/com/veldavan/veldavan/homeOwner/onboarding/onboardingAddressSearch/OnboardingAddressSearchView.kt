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
import app.adapter.ItemViewDelegate
import app.adapter.ViewBinder
import app.main.core.base.disposedBy
import app.main.core.databinding.ViewOnboardingAddressSearchBinding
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
import app.search.result.ResultView
import c.e.a.a.d.o.s
import com.veldavan.veldavan.common.keyboard.KeyboardHeightProvider
import io.reactivex.disposables.CompositeDisposable

class OnboardingAddressSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<AddressSearchViewModel>, TextWatcher {

    private val binding: ViewOnboardingAddressSearchBinding =
        ViewOnboardingAddressSearchBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter = ItemAdapter(
        listOf(
            ItemViewDelegate(ResultItem::class.java, ResultView::class.java),
            ItemViewDelegate(NoResultItem::class.java, NoResultView::class.java)
        )
    )
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var viewModel: AddressSearchViewModel? = null
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        context?.let {
            binding.searchEditText.onFocusChangeListener = FocusChangeListener(this)
            binding.searchEditText.setOnEditorActionListener(EditorActionListener.INSTANCE)
            binding.searchEditText.addTextChangedListener(this)
            binding.resultsContainer.setOnClickListener(CloseClickListener(this))
        }
        binding.iconView.setOnClickListener(SearchClearClickListener(this))
        clipChildren = false
        clipToPadding = false
        (context as? AppCompatActivity)?.let {
            keyboardHeightProvider = KeyboardHeightProvider(it)
        }
    }

    override fun bind(viewModel: AddressSearchViewModel) {
        if (this.viewModel == viewModel) {
            return
        }
        compositeDisposable.clear()
        this.viewModel = viewModel
        binding.data = viewModel
        subscribeToStreams()
        binding.executePendingBindings()
    }

    fun focusSearchField() {
        binding.searchEditText.requestFocus()
        s.e1(binding.searchEditText)
    }

    fun subscribeToStreams() {
        viewModel?.viewModelResults?.subscribe(SearchResultsConsumer(this))
            ?.disposedBy(compositeDisposable)
        viewModel?.searchText?.subscribe(ErrorMessageConsumer(this))
            ?.disposedBy(compositeDisposable)
        keyboardHeightProvider?.heightObservable?.subscribe(FocusClearConsumer(this))
            ?.disposedBy(compositeDisposable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeToStreams()
    }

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

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel?.searchTextSubject?.onNext(text?.toString() ?: "")
    }
}
