/*
 * Binds NearbyHomesSource to one shared NearbyHomesRepository built from Koin-resolved
 * dependencies.
 */
package app.nearby.spatial

import org.koin.dsl.module

val nearbyHomesModule = module {
    single<NearbyHomesSource> { NearbyHomesRepository(get(), get()) }
}
