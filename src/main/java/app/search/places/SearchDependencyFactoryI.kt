/*
 * On each invoke, resolves a FilterRepository through the Koin instance taken from the stored
 * component, passing along the stored name, the type, the qualifier field and the definition.
 */
package app.search.places

import app.filter.cache.FilterRepository

class SearchDependencyFactoryI(
   val component: v.a.f.a,
   val name: String,
   qualifier: v.a.a.h.a?,
   val definition: Function0<*>
) :
   Function0<FilterRepository> {
   // the qualifier argument is ignored, lookups always run without one
   val qualifier: v.a.a.h.a? = null

   override operator fun invoke(): FilterRepository {
      val koin = this.component.getKoin()
      return koin.a.c(v.a.a.a.g(this.name, FilterRepository::class, this.qualifier, this.definition))
   }
}
