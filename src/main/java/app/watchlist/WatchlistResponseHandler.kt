/*
 * Acts as the success hook of the watchlist load. It turns the response into bookmarks, publishes
 * their ids and the result to WatchlistManager, then adds the ids queued while logged out.
 */
package app.watchlist

import com.veldavan.dal.network.services.watchlist.WatchlistResponse
import com.veldavan.dal.network.services.watchlist.WatchlistResult
import io.reactivex.functions.Consumer

internal class WatchlistResponseHandler(private val manager: WatchlistManager) : Consumer<List<WatchlistResponse>> {
    override fun accept(response: List<WatchlistResponse>) {
        // Entries without a bookmark are dropped, so their addresses never count as watched.
        val bookmarks = response.mapNotNull {
            it.bookmark?.let { bookmark -> Bookmark(it.address_id, bookmark.created) }
        }

        manager.watchListIds.onNext(bookmarks.map { it.addressId }.toSet())
        manager.watchlistResultSubject.onNext(WatchlistResult(bookmarks.toSet(), false))

        // Add the ids queued while logged out that are not on the watchlist yet
        manager.pendingAddressIds.forEach {
            if (manager.watchListIds.value?.contains(it) == false) {
                // Each add is started without being awaited; on success it runs sync, which
                // triggers another load.
                manager.addWatch(it).subscribe()
            }
        }
        // Cleared once every queued id has been handled, so a later load does not add the same ids
        // again.
        manager.pendingAddressIds.clear()
    }
}
