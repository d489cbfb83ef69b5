package app.nearby.view

import app.nearby.spatial.NearbyHomesSource

class NearbyHomesSourceProvider(val scope: v.a.f.a, val name: String, qualifier: v.a.a.h.a?, val block: () -> NearbyHomesSource) : () -> NearbyHomesSource {
    // The qualifier is always looked up as null
    val parameters: v.a.a.h.a? = null

    override fun invoke(): NearbyHomesSource {
        return scope.koin.a.c(v.a.a.a.g(name, NearbyHomesSource::class, parameters, block))
    }
}
