package app.savedsearch

import org.koin.dsl.module.module

object SavedSearchModule {
    val savedSearchModule = module(definition = ModuleDefinitions)
}
