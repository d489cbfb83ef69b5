/*
 * Koin definition that returns the scope's CachedPropertyRepository, so the PropertyLookupService
 * binding reuses that same single instance; parameters are ignored.
 */
package app.property.lookup

@Suppress("ClassName")
class CachedPropertyFactory(private val scope: org.koin.core.scope.Scope) : (org.koin.core.parameter.DefinitionParameters) -> CachedPropertyRepository {
    override operator fun invoke(p1: org.koin.core.parameter.DefinitionParameters): CachedPropertyRepository =
        scope.get<CachedPropertyRepository>()
}
