package app.homeowner.dashboard

import android.content.res.Resources

class ResourcesLazyProvider(
    private val koinComponent: v.a.f.a,
    private val name: String,
    qualifier: v.a.a.h.a?,
    private val function: () -> Any

) : () -> Any {
    override fun invoke(): Any {
        return koinComponent.getKoin().a
            .c(v.a.a.a.g(name, Resources::class, boundQualifier, function))
    }

    // The qualifier passed to the constructor is not used; the lookup always runs without one.
    private val boundQualifier: v.a.a.h.a? = null
}
