package app.analytics

import app.auth.session.UserSessionStore

class KoinResolverSecondary(
    private val koinComponent: v.a.f.a,
    val name: String,
    qualifier: v.a.a.h.a?,
    val parameters: () -> v.a.a.e.a
) : () -> Any? {

    // The qualifier argument is not kept; lookups always go out without one.
    val qualifier2: v.a.a.h.a? = null

    override fun invoke(): Any? {
        return koinComponent.getKoin()
            .a.c(v.a.a.a.g(name, UserSessionStore::class, qualifier2, parameters))
    }
}
