/*
 * Resolves an AnalyticsUtility from the component's Koin container each time it is invoked.
 */
package app.propertydetails

import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class AnalyticsUtilityFactory(private val koinComponent: KoinComponent,
                              private val name: String,
                              qualifier: Scope?,
                              private val function: () -> Any?)
    : () -> AnalyticsUtility {
    override fun invoke(): AnalyticsUtility {
        val koin = koinComponent.getKoin()
        // Asks for no qualifier and no parameters, so whether a fresh instance comes back depends
        // on the Koin definition.
        return koin.get(AnalyticsUtility::class, null, null)
    }
}
