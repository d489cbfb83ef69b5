/*
 * This Koin definition ignores its parameters and returns a new FilterSetManager each time it is
 * invoked.
 */
package app.filter.cache

internal object FilterRepositoryFactory : (org.koin.core.parameter.DefinitionParameters) -> FilterRepository {

  override fun invoke(parameters: org.koin.core.parameter.DefinitionParameters): FilterRepository = FilterSetManager()
}
