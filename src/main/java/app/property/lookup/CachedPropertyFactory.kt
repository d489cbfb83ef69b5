package app.property.lookup

@Suppress("ClassName")
class CachedPropertyFactory(private val scope: v.a.c.a.a) : (v.a.a.e.a) -> CachedPropertyRepository {
    override operator fun invoke(p1: v.a.a.e.a): CachedPropertyRepository =
        scope.f.a.c(
            v.a.a.a.g("", CachedPropertyRepository::class, null, v.a.a.e.b.c)) as CachedPropertyRepository
}
