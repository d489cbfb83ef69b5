/*
 * Acts as the error hook of WatchlistManager.loadWatchlist, pushing a new result, marked as
 * failed, into the manager's result subject.
 */
package app.watchlist

import com.veldavan.dal.network.services.watchlist.WatchlistResult
import io.reactivex.functions.Consumer

internal class WatchlistErrorHandler(private val manager: WatchlistManager) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Keep the last known bookmarks and flag the failure
        val bookmarks: Set<Bookmark> = manager.watchlistResultSubject.value?.bookmarks ?: setOf()
        manager.watchlistResultSubject.onNext(WatchlistResult(bookmarks, true))
    }
}
