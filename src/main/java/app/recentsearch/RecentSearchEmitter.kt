/*
 * Turns a recent-search write into a Single source; if insert throws, onSuccess is never reached
 * and Single.create reports that exception as an error instead.
 */
package app.recentsearch

import com.veldavan.dal.search.RecentSearch
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class RecentSearchEmitter(
    private val repository: RecentSearchRepository,
    private val search: RecentSearch
) : SingleOnSubscribe<RecentSearch> {
    override fun subscribe(emitter: SingleEmitter<RecentSearch>) {
        // Store the search, then emit it
        repository.recentSearchDao.insert(search)
        emitter.onSuccess(search)
    }
}
