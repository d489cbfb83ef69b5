/*
 * Defers getting the FilterRepository until invoked, then asks the component's Koin container for
 * it by type.
 */
package app.search.places

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import app.filter.cache.FilterRepository

class SearchDependencyFactoryF(
   val component: KoinComponent,
   val name: String,
   qualifier: Qualifier?,
   val definition: Function0<*>
) :
   Function0<FilterRepository> {
   // the qualifier argument is ignored, lookups always run without one
   val qualifier: Qualifier? = null

   override operator fun invoke(): FilterRepository {
      val koin = this.component.getKoin()
      // The stored definition is handed to Koin as the parameter supplier, and the null qualifier
      // means the unqualified definition is used.
      return koin.get(FilterRepository::class, this.qualifier, this.definition as ParametersDefinition)
   }
}
