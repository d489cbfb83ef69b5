/*
 * Consumer that casts each emitted value to a DashboardItem list for the fragment's adapter.
 */
package app.homeowner.dashboard

import io.reactivex.functions.Consumer

class ListConsumer<T>(private val owner: HomeOwnerDashboardFragment) : Consumer<T> {
    override fun accept(list: T) {
        owner.adapter?.updateItems(list as List<DashboardItem>)
    }
}
