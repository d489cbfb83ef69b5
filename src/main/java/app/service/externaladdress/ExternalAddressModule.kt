package app.service.externaladdress

import com.veldavan.dal.network.services.externalAddress.ExternalAddressRepository
import com.veldavan.dal.network.services.externalAddress.ExternalAddressService
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.Module

object ExternalAddressModule {
    val module: Module = org.koin.dsl.module.module(definition = ExternalAddressModuleDefinition)

    object ExternalAddressModuleDefinition : (ModuleDefinition) -> Unit {
        override operator fun invoke(builder: ModuleDefinition) {
            builder.single<ExternalAddressRepository> { ExternalAddressService(builder.get()) }
        }
    }
}
