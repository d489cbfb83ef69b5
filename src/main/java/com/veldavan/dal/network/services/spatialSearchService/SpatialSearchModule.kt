/*
 * Registers the spatial search classes with Koin as single shared instances: the contract wraps
 * the GraphQL service, and the provider builds on that contract and the bootstrap service.
 */
package com.veldavan.dal.network.services.spatialSearchService

import com.veldavan.dal.network.services.bootstrap.BootstrapService
import com.veldavan.dal.network.services.graphQL.GraphQLService
import com.veldavan.dal.network.services.spatialSearchService.contracts.SpatialSearchContract
import com.veldavan.dal.network.services.spatialSearchService.contracts.SpatialSearchServiceContract
import org.koin.dsl.module

val spatialSearchModule = module {
    single<SpatialSearchContract> {
        SpatialSearchServiceContract(get() as GraphQLService)
    }
    // Callers resolve SpatialSearchProvider; its get() calls need the contract above and a
    // BootstrapService in the Koin graph.
    single<SpatialSearchProvider> {
        SpatialSearchService(
            get() as SpatialSearchContract,
            get() as BootstrapService)
    }
}
