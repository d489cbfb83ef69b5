package app.analytics

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import app.auth.session.LoginStatusService

class KoinResolverTertiary(
    private val koinComponent: KoinComponent,
    val name: String,
    qualifier: Qualifier?,
    val parameters: ParametersDefinition
) : () -> Any? {

    // The qualifier argument is not kept; lookups always go out without one.
    val qualifier3: Qualifier? = null

    /**
     * Only LoginStatusService::class and the parameters go into the lookup. The name is unused,
     * and callers must cast the result.
     */
    override fun invoke(): Any? {
        return koinComponent.getKoin()
            .get(LoginStatusService::class, qualifier3, parameters)
    }
}
