/*
 * Koin factory that returns the Resources of the Context held in its scope, ignoring the
 * definition parameters.
 */
package c.a.a.c.modules

import android.content.Context
import android.content.res.Resources

class ResourcesFactory(private val scope: org.koin.core.scope.Scope) : (org.koin.core.parameter.DefinitionParameters) -> Resources {
    override fun invoke(parameters: org.koin.core.parameter.DefinitionParameters): Resources {
        return scope.get<Context>().resources
    }
}
