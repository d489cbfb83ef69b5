package app.service.commute

import com.veldavan.dal.network.services.commute.CommuteService
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.Module

object CommuteModule {
    val module: Module = org.koin.dsl.module.module(definition = CommuteModuleDefinition)

    object CommuteModuleDefinition : (ModuleDefinition) -> Unit {
        override operator fun invoke(builder: ModuleDefinition) {
            builder.single { CommuteService(builder.get(), builder.get()) }
        }
    }
}
