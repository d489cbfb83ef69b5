package app.placesearch

import org.koin.dsl.module

val placeSearchModule = module {
    factory <PlaceSearcher> {
        GraphQLPlaceSearcher(
            get()
        )
    }
    single { PlaceRepository(get()) }
}
