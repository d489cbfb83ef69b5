package app.analytics

import app.property.lookup.CachedPropertyRepository

class KoinResolverQuaternary(
    private val koinComponent: v.a.f.a,
    val name: String,
    qualifier: v.a.a.h.a?,
    val parameters: () -> v.a.a.e.a
) : () -> Any? {

    // The qualifier argument is not kept; lookups always go out without one.
    val qualifier4: v.a.a.h.a? = null

    /**
     * Unlike the resolvers that call get, this one passes name along with
     * CachedPropertyRepository::class.
     */
    override fun invoke(): Any? {
        return koinComponent.getKoin()
            .a.c(v.a.a.a.g(name, CachedPropertyRepository::class, qualifier4, parameters))
    }
}
