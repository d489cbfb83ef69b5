package app.search.places

import app.recentsearch.RecentSearchService

class SearchDependencyFactoryJ(
   val component: v.a.f.a,
   val name: String,
   qualifier: v.a.a.h.a?,
   val definition: Function0<*>
) :
   Function0<RecentSearchService> {
   // the qualifier argument is ignored, lookups always run without one
   val qualifier: v.a.a.h.a? = null

   override operator fun invoke(): RecentSearchService {
      val koin = this.component.getKoin()
      return koin.a.c(v.a.a.a.g(this.name, RecentSearchService::class, this.qualifier, this.definition))
   }
}
