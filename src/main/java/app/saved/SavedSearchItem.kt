/*
 * Wraps a SavedSearch as an observable list row, with its services resolved lazily from Koin on
 * first access. Diffing treats rows with the same searchId as one item. It compares their contents
 * by name and by a summary of the saved filters, which is computed once and cached.
 */
package app.saved

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import app.savedsearch.SavedSearchManager as SavedSearchService
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import app.auth.session.LoginStatusService as LoginStatusManager
import app.auth.session.UserSessionStore
import app.map.search.SearchModel as CoordinatorServiceType
import app.filter.cache.FilterRepository as MapFiltersProvider
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class SavedSearchItem(val savedSearch: SavedSearch,
					  val compositeDisposable: CompositeDisposable): BaseObservable(), ListItem, KoinComponent {

	internal val imageService: StaticMapImageService by inject()
	internal val coordinatorService: CoordinatorServiceType by inject()
	private val mapFiltersProvider: MapFiltersProvider by inject()
	internal val savedSearchService: SavedSearchService by inject()
	private val loginStatusManager: LoginStatusManager by inject()
	internal val userSession: UserSessionStore by inject()


	/**
	 * Set while a delete is in progress; DeleteErrorHandler resets it to false and notifies
	 * observers when the delete fails.
	 */
	internal var deleting = false

	private var filterKey = ""


	override fun areContentsTheSame(item: ListItem): Boolean{
		// A hard cast is used because DiffUtil calls this only after areItemsTheSame returned
		// true, which requires another SavedSearchItem.
		val otherItem = item as SavedSearchItem
		return otherItem.title == title && otherItem.getFilterKey() == getFilterKey()
	}

	override fun areItemsTheSame(item: ListItem): Boolean {
		val otherItem = item as? SavedSearchItem ?: return false
		return otherItem.savedSearch.searchId == savedSearch.searchId
	}

	val title: String
		get() = savedSearch.name

	fun getFilterKey(): String{
		// built once from the saved filters, then reused
		if(filterKey.isEmpty()){
			// If the summary comes back empty, it is not cached, so it is recomputed on every
			// call.
			filterKey = mapFiltersProvider.parseFilters(savedSearch.allFilterItems as Map<String, Any>).getSummary()
		}
		return filterKey
	}


}
