/*
 * Supplies a Koin module that binds ExternalAddressRepository to one shared
 * ExternalAddressService, so callers depend only on the repository type.
 */
package app.service.externaladdress

import com.veldavan.dal.network.services.externalAddress.ExternalAddressRepository
import com.veldavan.dal.network.services.externalAddress.ExternalAddressService
import org.koin.core.module.Module

object ExternalAddressModule {
    val module: Module = org.koin.dsl.module(moduleDeclaration = ExternalAddressModuleDefinition)

    object ExternalAddressModuleDefinition : (Module) -> Unit {
        override operator fun invoke(builder: Module) {
            // The explicit type parameter registers the binding under the repository type, so a
            // lookup by ExternalAddressService alone would not match.
            builder.single<ExternalAddressRepository> { ExternalAddressService(get()) }
        }
    }
}
