package app.filter.cache

import android.content.Context

val filterModule: (v.a.a.c_2) -> v.a.c.a.a = s0.a.i0.a.n(null, false, false, FilterModuleDefinition, 7)

private object FilterModuleDefinition : (v.a.c.a.a) -> Unit {

  override fun invoke(module: v.a.c.a.a) {
    val kind = v.a.c.b.c_2.Single
    module.a_4.add(
      v.a.c.b.b<FilterRepository>("", FilterRepository::class, null, null, kind, false, false, null, FilterRepositoryFactory, 140)
    )
    module.a_4.add(
      v.a.c.b.b<FilterCache>("", FilterCache::class, null, null, kind, false, false, null, { _: v.a.a.e.a ->
        FilterCache(
          context = module.f.a.c(v.a.a.a.g("", Context::class, null, v.a.a.e.b.c)) as Context
        )
      }, 140)
    )
  }
}
