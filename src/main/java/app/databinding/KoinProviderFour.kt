package app.databinding

import app.analytics.AnalyticsUtility
import v.a.a.a.g
import v.a.f.a

/**
 * Resolves an [AnalyticsUtility] from Koin when invoked.
 */
class KoinProviderFour<T : Any>(private val component: a, private val name: String, qualifier: v.a.a.h.a?, private val parameters: Function0<*>?) : Function0<T> {
    // The qualifier argument is ignored; the lookup is always unqualified.
    private val qualifier: v.a.a.h.a? = null
    override operator fun invoke(): T = component.getKoin().a.c(g(name, AnalyticsUtility::class, qualifier, parameters))
}
