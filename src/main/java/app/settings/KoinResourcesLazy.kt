/*
 * Resolves Resources from the given component's Koin container each time it is invoked, returning
 * it typed as Any.
 */
package app.settings

import android.content.res.Resources
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

internal class KoinResourcesLazy(
  private val component: KoinComponent,
  private val name: String?,
  qualifier: Qualifier?,
  private val parameters: ParametersDefinition
) : Function0<Any> {

  override fun invoke(): Any {
    // A null or empty name means no qualifier; any other name becomes named(name).
    return component.getKoin().get(Resources::class, name?.takeIf { it.isNotEmpty() }?.let { named(it) }, parameters)
  }
}
