package app.filter.ui2

import com.veldavan.dal.search.RecentSearch

internal object IgnoreRecentSearchConsumer : s0.a.e0.f<RecentSearch> {
    override fun accept(t: RecentSearch) {
        // Do nothing.
    }
}
