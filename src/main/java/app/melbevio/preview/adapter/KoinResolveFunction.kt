package app.melbevio.preview.adapter

import app.streetview.impl.StreetViewUrlProvider

internal class KoinResolveFunction (
    private val component: v.a.f.a,
    private val name: String,
    qualifier: v.a.a.h.a?,
    private val function: Function0<Any>
    ): Function0<StreetViewUrlProvider> {
    // The qualifier argument is not kept; the lookup always runs without one.
    private val qualifier: v.a.a.h.a? = null

    override fun invoke(): StreetViewUrlProvider {
        val koin: v.a.a.c_2 = component.getKoin()
        return koin.a.c(v.a.a.a.g(name, StreetViewUrlProvider::class, qualifier, function))

    }
}
