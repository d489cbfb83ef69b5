package app.nearby.spatial

import s0.a.i0.a.module

val nearbyHomesModule = module {
    single<NearbyHomesSource> { NearbyHomesRepository(get(), get()) }
}
