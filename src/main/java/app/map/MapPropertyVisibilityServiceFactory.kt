package app.map

import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService

class MapPropertyVisibilityServiceFactory(
        private val component: v.a.f.a,
        private val name: String,
        qualifier: v.a.a.h.a?,
        private val function: Function0<*>) : Function0<MapPropertyVisibilityService> {

    // The qualifier argument is not used; the lookup always passes null.
    private val qualifier: v.a.a.h.a? = null

    override fun invoke(): MapPropertyVisibilityService {
        val koin = component.getKoin()
        return koin.a.c(v.a.a.a.g(name, MapPropertyVisibilityService::class, qualifier, function))
    }
}
