/*
 * Registers MapSearchModel in Koin as the single shared SearchModel.
 */
package app.map.search

import org.koin.dsl.module

val searchModule = module {
    single<SearchModel> { MapSearchModel() }
}
