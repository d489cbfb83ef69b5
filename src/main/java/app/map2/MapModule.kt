/*
 * Koin definitions for the map layer: a single MapDataService, bound as the MapDataRepository and
 * built from the spatial search provider and the login-status service, and a single
 * MapStateService. Every injection of either type shares that one instance.
 */
package app.map2

import app.auth.session.LoginStatusService
import com.veldavan.dal.network.services.spatialSearchService.SpatialSearchProvider
import com.veldavan.dal.network.services.tiles.MapDataRepository
import com.veldavan.dal.network.services.tiles.MapDataService
import com.veldavan.dal.network.services.tiles.MapStateService
import org.koin.core.module.Module
import org.koin.dsl.module

object MapModule {
    val module: Module = module {
        single<MapDataRepository> {
            val spatialSearchProvider: SpatialSearchProvider = get()
            // This resolves to the same LoginStatusService single that UserModule registers,
            // whenever both modules are loaded together.
            val loginStatusService: LoginStatusService = get()
            MapDataService(spatialSearchProvider, loginStatusService)
        }
        single { MapStateService() }
    }
}
