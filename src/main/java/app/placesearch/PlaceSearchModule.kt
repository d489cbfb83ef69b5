/*
 * Koin module for place search. It creates a new GraphQLPlaceSearcher on each injection and keeps
 * single instances of the repository, location provider and recent-search service, resolving their
 * constructor arguments with get().
 */
package app.placesearch

import app.map.LocationProvider
import app.recentsearch.RecentSearchRepository
import app.recentsearch.RecentSearchService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val placeSearchModule = module {
    factory <PlaceSearcher> {
        GraphQLPlaceSearcher(
            get()
        )
    }
    single { PlaceRepository(get()) }
    single { LocationProvider(androidContext()) }
    single<RecentSearchService> { RecentSearchRepository(get(), get()) }
}
