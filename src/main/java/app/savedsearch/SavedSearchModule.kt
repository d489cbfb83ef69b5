/*
 * Exposes the saved-search Koin module built from ModuleDefinitions.
 */
package app.savedsearch

import org.koin.dsl.module

object SavedSearchModule {
    val savedSearchModule = module(moduleDeclaration = ModuleDefinitions)
}
