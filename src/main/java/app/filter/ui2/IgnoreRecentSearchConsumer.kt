/*
 * RxJava consumer that takes each recent search and deliberately ignores it.
 */
package app.filter.ui2

import io.reactivex.functions.Consumer
import com.veldavan.dal.search.RecentSearch

internal object IgnoreRecentSearchConsumer : Consumer<RecentSearch> {
    override fun accept(t: RecentSearch) {
        // Do nothing.
    }
}
