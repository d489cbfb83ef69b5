/*
 * Registers the filter singletons with Koin: the repository comes from FilterRepositoryFactory,
 * and the cache receives the Android Context from the container.
 */
package app.filter.cache

import android.content.Context

val filterModule: org.koin.core.module.Module = org.koin.dsl.module(moduleDeclaration = FilterModuleDefinition)

private object FilterModuleDefinition : (org.koin.core.module.Module) -> Unit {

  override fun invoke(module: org.koin.core.module.Module) {
    module.single<FilterRepository> { FilterRepositoryFactory(it) }
    module.single<FilterCache> {
        FilterCache(
          context = get<Context>()
        )
    }
  }
}
