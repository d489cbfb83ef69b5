package app.homeowner.dashboard

import android.content.res.Resources
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke asks Koin again, so no Resources instance is kept between calls.
 */
class ResourcesLazyProvider(
    private val koinComponent: KoinComponent,
    private val name: String,
    qualifier: Qualifier?,
    private val function: ParametersDefinition?

) : () -> Resources {
    override fun invoke(): Resources {
        return koinComponent.getKoin()
            .get(Resources::class, boundQualifier, function)
    }

    // The qualifier passed to the constructor is not used; the lookup always runs without one.
    private val boundQualifier: Qualifier? = null
}
