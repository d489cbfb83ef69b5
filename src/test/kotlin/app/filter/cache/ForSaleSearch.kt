package app.filter.cache

import app.filter.selection.FilterSelectionSet
import io.reactivex.Observable
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import java.lang.reflect.Proxy

/**
 * The bundled bootstrap (res/raw/bundled_bootstrap.json) defines no filters, so the app's FilterSetManager cannot be
 * made on this machine: tests that need a search in progress put this in its place, a for-sale search with no other
 * filters, whose filters never change.
 */
object ForSaleSearch {
    fun install() = loadKoinModules(module(override = true) {
        single<FilterRepository> {
            Proxy.newProxyInstance(FilterRepository::class.java.classLoader, arrayOf(FilterRepository::class.java)) { proxy, method, args ->
                when (method.name) {
                    "observeReady" -> Observable.just(true)
                    "hasCachedFilters" -> true
                    "observeFilterChanges" -> Observable.never<Unit>()
                    "loadSelectedFilters", "loadDefaultFilters" -> FilterSelectionSet.empty()
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    "toString" -> "for-sale search"
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as FilterRepository
        }
    })
}
