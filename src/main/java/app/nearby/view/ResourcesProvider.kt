/*
 * Resolves the Android Resources object from the Koin container behind scope whenever invoked,
 * passing the caller's parameter block.
 */
package app.nearby.view

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import android.content.res.Resources

class ResourcesProvider(val scope: KoinComponent, val name: String, qualifier: Qualifier?, val block: ParametersDefinition?) : () -> Resources {
    // The qualifier is always looked up as null
    val parameters: Qualifier? = null

    override fun invoke(): Resources {
        return scope.getKoin().get(Resources::class, parameters, block)
    }
}
