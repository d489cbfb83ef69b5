package app.nearby.view

import app.streetview.impl.StreetViewUrlProvider

class MapImageServiceProvider(val scope: v.a.f.a, val name: String, qualifier: v.a.a.h.a?, val block: () -> StreetViewUrlProvider) : () -> StreetViewUrlProvider {
    // The qualifier is always looked up as null
    val parameters: v.a.a.h.a? = null

    override fun invoke(): StreetViewUrlProvider {
        return scope.koin.a.c(v.a.a.a.g(name, StreetViewUrlProvider::class, parameters, block))
    }
}
