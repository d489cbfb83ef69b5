package app.databinding

import app.auth.session.UserSessionStore
import v.a.a.a.g
import v.a.f.a

/**
 * Resolves a [UserSessionStore] from Koin when invoked.
 */
class KoinProviderTwo<T : Any>(private val component: a, private val name: String, qualifier: v.a.a.h.a?, private val parameters: Function0<*>?) : Function0<T> {
    // The qualifier argument is ignored; the lookup is always unqualified.
    private val qualifier: v.a.a.h.a? = null
    override operator fun invoke(): T = component.getKoin().a.c(g(name, UserSessionStore::class, qualifier, parameters))
}
