package app.map.visibility

import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import org.koin.dsl.module

/**
 * Koin module registering MapPropertyVisibilityService as one shared instance.
 */
val moduleDefinition = module {
    single { MapPropertyVisibilityService() }
}
