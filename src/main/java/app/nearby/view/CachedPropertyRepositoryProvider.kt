package app.nearby.view

import app.property.lookup.CachedPropertyRepository

class CachedPropertyRepositoryProvider(val scope: v.a.f.a, val name: String, qualifier: v.a.a.h.a?, val block: () -> CachedPropertyRepository) : () -> CachedPropertyRepository {
    // The qualifier is always looked up as null
    val parameters: v.a.a.h.a? = null

    override fun invoke(): CachedPropertyRepository {
        return scope.koin.a.c(v.a.a.a.g(name, CachedPropertyRepository::class, parameters, block))
    }
}
