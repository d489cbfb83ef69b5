/*
 * Exposes a Koin module whose declarations are all registered by ModuleConfigurer.
 */
package app.heatmap.tile

object HeatMapModule {
    val scopeDefinition: org.koin.core.module.Module = org.koin.dsl.module(moduleDeclaration = ModuleConfigurer)
}
