/*
 * Resolves the home data service through the component's Koin container on each invocation, with
 * the given qualifier and parameters; the fragment wraps it in lazy, so resolution happens on
 * first use.
 */
package app.homeowner.equity

import app.di.HomeDataService as HomeOwnerRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinRepositoryLazy(
    private val component: KoinComponent,
    private val name: String,
    private val scope: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HomeOwnerRepository {
    override fun invoke(): HomeOwnerRepository = component.getKoin().get(HomeOwnerRepository::class, scope, parameters)
}
