/*
 * Runs a search bar whose Open, Closed and Text states live in a SearchBarViewModel shared with
 * the parent fragment, so the buttons, focus changes and selected results all go through setState
 * and the state stream then updates focus, icon and keyboard. Keyboard heights from
 * KeyboardHeightProvider size the results list: a positive height fills the space left above the
 * keyboard, and a height of zero or below shrinks the list to nothing and sets Closed. Typed text
 * is debounced and combined with the latest location and saved searches into the items shown in
 * the results list. onCreate must fetch the shared view model before onViewCreated subscribes to
 * it, and the keyboard provider built in onViewCreated is then used in onStart.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.map.filters.MapLocationController
import app.animation.Toggleable
import app.image.glide.DisplayUtils
import io.reactivex.rxkotlin.addTo
import app.rx.observeOnMain
import app.search.addressheader.AddressHeaderItem
import app.search.addressheader.AddressHeaderView
import app.search.currentlocation.CurrentLocationItem
import app.search.currentlocation.CurrentLocationView
import app.search.divider.DividerItem
import app.search.divider.DividerView
import app.search.noresult.NoResultItem
import app.search.noresult.NoResultView
import app.search.places.ConsumerAdapter
import app.search.places.EmptyListFallbackMapper
import app.search.places.PassThroughMapper
import app.search.places.PlaceSearchViewModel
import app.search.places.SearchCombiner
import app.search.places.ThrowableLogReference
import app.map.getLatestLocation
import app.search.result.ResultItem
import app.search.result.ResultView
import app.ui.util.animateHeight
import app.ui.util.statusBarHeight
import app.ui.util.hideKeyboard
import app.ui.util.showKeyboard
import com.veldavan.dal.search.PlaceSearchResult
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.keyboard.KeyboardHeightProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class SearchBarFragment : Fragment(), org.koin.core.KoinComponent, Toggleable {

	/**
	 * These getters look the views up on each access; recyclerView and openCloseButton throw when
	 * there is no view, while searchEditText gives null.
	 */
	private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
	private val searchEditText: EditText? get() = view?.findViewById(R.id.searchEditText)
	private val openCloseButton: ImageView get() = requireView().findViewById(R.id.openCloseButton)

	private lateinit var searchBarViewModel: SearchBarViewModel
	private lateinit var addressSearchViewModel: PlaceSearchViewModel
	private lateinit var keyboardHeightProvider: KeyboardHeightProvider
	/**
	 * Passed to the place search view model in onViewCreated, so it only takes effect if set
	 * before the view is created.
	 */
	var searchBarConfig: MapLocationController? = null
	private val viewDisposables = CompositeDisposable()

	private val keyboardDisposables = CompositeDisposable()
	/**
	 * The adapter picks the view class for each item by matching the item's class.
	 */
	private val resultsAdapter = ItemAdapter(
		listOf(
			ClassMatchDelegate(CurrentLocationItem::class.java, CurrentLocationView::class.java),
			ClassMatchDelegate(ResultItem::class.java, ResultView::class.java),
			ClassMatchDelegate(AddressHeaderItem::class.java, AddressHeaderView::class.java),
			ClassMatchDelegate(NoResultItem::class.java, NoResultView::class.java),
			ClassMatchDelegate(DividerItem::class.java, DividerView::class.java)
		)
	)


	override fun onStart() {
		super.onStart()

		// Subscribed in onStart and cleared in onStop, so heights are only followed while the
		// fragment is started.
		val keyboardDisposable = keyboardHeightProvider
			.heightObservable.subscribe({
				if (it <= 0) {
					recyclerView.animateHeight(
						0,
						animationDuration
					)
					searchBarViewModel.setState(SearchBarState.Closed())
				} else if (it > 0) {
					// A positive height resizes the list only while the edit text has focus.
					if (searchEditText?.hasFocus() == true) {
						updateRecyclerHeight(it)
					}
				}
			}, {
				Timber.e(it)
			})
		keyboardDisposable.addTo(keyboardDisposables)
	}

	/**
	 * Fills the screen height minus the status bar, the keyboard height and the bar container;
	 * with a 2000 px screen, 60 px status bar, 800 px keyboard and 150 px container the list
	 * animates to 990 px.
	 */
	private fun updateRecyclerHeight(it: Int) {
		if (context == null || view == null) {
			return
		}

		// Returns without resizing when the status bar height is not available.
		val statusBarHeight = view?.statusBarHeight ?: return

		var recyclerSize = DisplayUtils.getScreenHeight() -
				statusBarHeight -
				it -
				context!!.resources.getDimension(R.dimen.search_bar_container_height)

		recyclerView?.animateHeight(
			recyclerSize.roundToInt(),
			animationDuration
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		keyboardHeightProvider = KeyboardHeightProvider((view.context as AppCompatActivity))

		addressSearchViewModel = ViewModelProviders.of(this)[PlaceSearchViewModel::class.java]

		addressSearchViewModel.mapLocationController = searchBarConfig

		val viewDisposable = searchBarViewModel.searchBarState().subscribe({ state ->
			when (state) {
				is SearchBarState.Open -> {
					// The subject's latest height, with null treated as 0, lets the list resize at
					// once when the bar opens while the keyboard is already up.
					val currentHeight = keyboardHeightProvider.heightSubject.value ?: 0
					if (currentHeight > 0) {
						updateRecyclerHeight(keyboardHeightProvider.heightSubject.value ?: 0)
					}
					val maybeSearch = searchEditText
					maybeSearch?.requestFocus()
					openCloseButton
						.setImageDrawable(context?.getDrawable(R.drawable.ic_baseline_clear_24px))
					searchEditText?.showKeyboard()
				}
				is SearchBarState.Closed -> {
					searchEditText?.clearFocus()
					openCloseButton
						.setImageDrawable(context?.getDrawable(R.drawable.ic_magnifying_glass))
					recyclerView.scrollToPosition(0)
					this@SearchBarFragment.view?.hideKeyboard()
				}
				is SearchBarState.Text -> {
					searchEditText?.setText(state.displayText)
					searchEditText?.clearFocus()
					openCloseButton
						.setImageDrawable(context?.getDrawable(R.drawable.ic_baseline_clear_24px))
					this@SearchBarFragment.view?.hideKeyboard()
				}
			}
		}, {
			Timber.e(it)
		})

		viewDisposable.addTo(viewDisposables)

		// A PlaceSearchResult moves the bar to Text with its display text; any other result, null
		// included, closes the bar if it is open.
		addressSearchViewModel.onResultSelected = {
			searchEditText?.setText(it?.displayText)
			if (it is PlaceSearchResult) {
				val text = it.displayText
				searchBarViewModel.setState(SearchBarState.Text(text))
			} else {
				searchBarViewModel.closeIfOpen()
			}
		}

		openCloseButton.setOnClickListener {

			// In Open the button clears any text and closes only when the text is already empty;
			// in Text it clears the text and closes; in Closed it opens.
			when (searchBarViewModel.currentState()) {
				is SearchBarState.Open -> {
					clearSearchOrClose()
				}
				is SearchBarState.Text -> {
					if (searchEditText?.text?.isNotEmpty() == true) {
						searchEditText?.setText(null)
					}

					searchBarViewModel.setState(SearchBarState.Closed())
				}
				is SearchBarState.Closed -> {
					searchBarViewModel.setState(SearchBarState.Open())
				}
			}

		}

		val maybeRecycler = recyclerView
		maybeRecycler.layoutManager = LinearLayoutManager(maybeRecycler.context)
		maybeRecycler.adapter = resultsAdapter

		val editText = searchEditText
		if (editText != null) {
			val filter = textChanges(editText)

			// Only text that stays unchanged for 300 ms reaches the search, so fast typing starts
			// a single search.
			val debouncedSearchObservable = filter.debounce(300, TimeUnit.MILLISECONDS)

			// Refresh the saved searches for the current user before combining them with the results
			val userId = addressSearchViewModel.userWorkflow.userId
			// Saved searches are only refreshed when a user id is present.
			if (userId != null) {
				addressSearchViewModel.savedSearchService.refreshSavedSearches(userId)
			}
			val searchResults = addressSearchViewModel.locationProvider.getLatestLocation()
			// combineLatest emits nothing until the text, the location and the saved searches have
			// each emitted once, then again on every new value from any of them. By RxJava's
			// onErrorReturn rules, an error emits the fallback value and then ends the stream.
			val searchResultObservable = Observable.combineLatest(
				debouncedSearchObservable,
				searchResults,
				addressSearchViewModel.savedSearchService.savedSearchesSubject,
				SearchCombiner(addressSearchViewModel, requireContext())
			).flatMapSingle(PassThroughMapper).doOnError(ConsumerAdapter(ThrowableLogReference))
				.onErrorReturn(EmptyListFallbackMapper).observeOnMain()

			val viewDisposable1 =
				searchResultObservable.subscribe({ itemsResult ->
					resultsAdapter.replaceItems(itemsResult)
					// The list goes back to its first row on every new result set.
					recyclerView.scrollToPosition(0)
				}, {
					Timber.e(it)
				})

			viewDisposable1.addTo(viewDisposables)

			// Gaining focus opens the bar; losing focus changes no state here.
			editText.setOnFocusChangeListener { _, hasFocus ->
				if (hasFocus) {
					searchBarViewModel.setState(SearchBarState.Open())
				}
			}
		}
	}

	/**
	 * Only in Open does this act, clearing the text or closing, and return true; Closed and Text
	 * return false without changing anything.
	 */
	override fun isEnabled(): Boolean {

		return when (searchBarViewModel.currentState()) {
			is SearchBarState.Open -> {
				clearSearchOrClose()
				true
			}
			is SearchBarState.Closed -> {
				false
			}
			is SearchBarState.Text -> {
				false
			}
		}
	}

	private fun clearSearchOrClose() {
		if (searchEditText?.text?.isNotEmpty() == true) {
			searchEditText?.setText(null)
		} else {
			searchBarViewModel.setState(SearchBarState.Closed())
		}
	}

	/**
	 * Koin lookups go to the global context held by KoinContextHandler.
	 */
	override fun getKoin(): org.koin.core.Koin = org.koin.core.context.KoinContextHandler.get()


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Scoping to the parent fragment when there is one makes the parent share this state;
		// without a parent the fragment keeps its own.
		searchBarViewModel = ViewModelProviders.of(parentFragment ?: this)[SearchBarViewModel::class.java]
	}


	override fun onDestroyView() {
		super.onDestroyView()
		// clear, unlike dispose, keeps the container usable, so the subscriptions made when a new
		// view is created can be added again.
		viewDisposables.clear()

	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_map_search_bar, container, false)
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onStop() {
		super.onStop()
		// Stops following keyboard heights until the next onStart subscribes again.
		keyboardDisposables.clear()
	}

	/**
	 * Used for every height animation of the results list.
	 */
	private val animationDuration: Long = 250

	// The texts of the edit text, its current one first, then each change (what RxTextView.textChanges emits)
	private fun textChanges(editText: EditText): Observable<CharSequence> = Observable.create { emitter ->
		val watcher = object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				// Text is emitted on each change only while the subscriber is still attached.
				if (!emitter.isDisposed) emitter.onNext(s)
			}
			override fun afterTextChanged(s: Editable?) {}
		}
		editText.addTextChangedListener(watcher)
		// Disposing the subscription removes the watcher from the edit text.
		emitter.setCancellable { editText.removeTextChangedListener(watcher) }
		// The current text is emitted first so combineLatest has a text value before the user
		// types.
		emitter.onNext(editText.text)
	}

	companion object {
	}
}
