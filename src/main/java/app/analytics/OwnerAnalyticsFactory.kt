/*
 * Koin factory that resolves the AnalyticsUtility and LoginStatusService from its scope and passes
 * both to a new LoginAnalyticsTracker, ignoring the definition parameters.
 */
package app.analytics

import app.auth.session.LoginStatusService

class OwnerAnalyticsFactory(private val scope: org.koin.core.scope.Scope) : (org.koin.core.parameter.DefinitionParameters) -> LoginAnalyticsTracker {
    override fun invoke(parameters: org.koin.core.parameter.DefinitionParameters): LoginAnalyticsTracker {
        val analyticsUtility = scope.get<AnalyticsUtility>()
        val loginService = scope.get<LoginStatusService>()
        return LoginAnalyticsTracker(analyticsUtility, loginService)
    }
}
