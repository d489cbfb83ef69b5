/*
 * Exposes the definition below as a Koin module.
 */
package app.property.viewed

import org.koin.core.module.Module

object ViewedPropertyModule {
    val module: Module = org.koin.dsl.module(moduleDeclaration = ViewedPropertyModuleDefinition)
}
