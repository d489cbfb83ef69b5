package app.refinance.calculator

import app.di.HomeDataService as HomeOwnerRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the HomeOwnerRepository from the owner's Koin container on each call. Wrapping it in
 * lazy makes the lookup happen once.
 */
class HomeOwnerRepositoryProvider(
    private val owner: KoinComponent,
    private val name: String,
    qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HomeOwnerRepository {
    // The qualifier is not passed on; the lookup is always made without one
    private val qualifier: Qualifier? = null

    override fun invoke(): HomeOwnerRepository =
        owner.getKoin().get(HomeOwnerRepository::class, qualifier, parameters)
}
