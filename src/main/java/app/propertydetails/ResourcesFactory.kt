package app.propertydetails

import android.content.res.Resources
import v.a.a.a.g
import v.a.f.a

class ResourcesFactory(private val component: a, private val name: String, qualifier: v.a.a.h.a?, private val block: () -> Any?) : () -> Any? {
    // the qualifier argument is not kept; the lookup always passes null
    override fun invoke() = component.getKoin().a.c(g(name, Resources::class, null, block))
}
