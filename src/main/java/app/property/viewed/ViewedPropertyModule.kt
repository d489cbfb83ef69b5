package app.property.viewed

import org.koin.dsl.module.Module

object ViewedPropertyModule {
    val module: Module = org.koin.dsl.module.module(definition = ViewedPropertyModuleDefinition)
}
