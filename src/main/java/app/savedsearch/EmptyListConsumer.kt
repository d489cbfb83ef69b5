package app.savedsearch

import com.veldavan.dal.network.services.savedSearch.SavedSearch
import io.reactivex.functions.Consumer

/**
 * Success callback for refreshSavedSearches, so that subscription can take an error handler
 * alongside it.
 */
internal object EmptyListConsumer: Consumer<List<SavedSearch>> {
    // The result is already handled by doOnSuccess
    override fun accept(t: List<SavedSearch>) {
    }
}
