/*
 * When a watchlist add completes, this action calls WatchlistManager.sync to reload the list.
 */
package app.watchlist

import io.reactivex.functions.Action

internal class WatchSyncAction(private val manager: WatchlistManager) : Action {
    override fun run() {
        manager.sync()
    }
}
