/*
 * Supplies a Koin module that holds one shared CommuteService instance.
 */
package app.service.commute

import com.veldavan.dal.network.services.commute.CommuteService
import org.koin.core.module.Module

object CommuteModule {
    val module: Module = org.koin.dsl.module(moduleDeclaration = CommuteModuleDefinition)

    object CommuteModuleDefinition : (Module) -> Unit {
        override operator fun invoke(builder: Module) {
            // Both constructor arguments are resolved by type from the Koin graph.
            builder.single { CommuteService(get(), get()) }
        }
    }
}
