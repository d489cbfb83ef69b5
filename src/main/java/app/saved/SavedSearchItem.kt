package app.saved

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.dal.network.services.savedSearch.SavedSearchService
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import com.veldavan.dal.network.services.user.LoginStatusManager
import com.veldavan.veldavan.common.modules.coordinator.CoordinatorServiceType
import com.veldavan.veldavan.common.modules.mapFilters.MapFiltersProvider
import io.reactivex.disposables.CompositeDisposable
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class SavedSearchItem(val savedSearch: SavedSearch,
					  val compositeDisposable: CompositeDisposable): BaseObservable(), ListItem, KoinComponent {

	private val imageService: StaticMapImageService by inject()
	private val coordinatorService: CoordinatorServiceType by inject()
	private val mapFiltersProvider: MapFiltersProvider by inject()
	private val savedSearchService: SavedSearchService by inject()
	private val loginStatusManager: LoginStatusManager by inject()


	internal var deleting = false

	private var filterKey = ""


	override fun areContentsTheSame(item: ListItem): Boolean{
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
			filterKey = mapFiltersProvider.parseFilters(savedSearch.allFilterItems).toKey()
		}
		return filterKey
	}


}
