/*
 * Binds GeocodingApi to one shared GeocodingService, whose single dependency Koin resolves by
 * type.
 */
package app.service.geocoding

import com.veldavan.dal.network.services.geocodingService.GeocodingService
import org.koin.core.module.Module
import org.koin.dsl.module

val globalModuleDefinition: Module = module {
    single<GeocodingApi> { GeocodingService(get()) }
}
