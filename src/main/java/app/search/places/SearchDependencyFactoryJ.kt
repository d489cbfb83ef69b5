package app.search.places

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import app.recentsearch.RecentSearchService

/**
 * Defers getting the RecentSearchService until invoked, then asks the component's Koin container
 * for it by type.
 */
class SearchDependencyFactoryJ(
   val component: KoinComponent,
   val name: String,
   qualifier: Qualifier?,
   val definition: Function0<*>
) :
   Function0<RecentSearchService> {
   // the qualifier argument is ignored, lookups always run without one
   val qualifier: Qualifier? = null

   override operator fun invoke(): RecentSearchService {
      val koin = this.component.getKoin()
      // The definition goes to Koin as the parameter supplier; the null qualifier means the
      // unqualified definition is used.
      return koin.get(RecentSearchService::class, this.qualifier, this.definition as ParametersDefinition)
   }
}
