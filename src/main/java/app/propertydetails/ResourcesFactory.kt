package app.propertydetails

import android.content.res.Resources
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

/**
 * Resolves Resources from the component's Koin on every call, with no caching.
 */
class ResourcesFactory(private val component: KoinComponent, private val name: String, qualifier: Scope?, private val block: () -> Any?) : () -> Resources {
    // the qualifier argument is not kept; the lookup always passes null
    override fun invoke(): Resources = component.getKoin().get(Resources::class, null, null)
}
