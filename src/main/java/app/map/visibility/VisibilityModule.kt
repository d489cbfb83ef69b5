package app.map.visibility

import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import s0.a.i0.n

val moduleDefinition = n {
    single { MapPropertyVisibilityService() }
}
