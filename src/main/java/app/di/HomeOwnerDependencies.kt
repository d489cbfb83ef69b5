/*
 * Holds the home-owner API, login status service and home data service together, so
 * SubmissionResultMapper can reach them.
 */
package app.di

import app.auth.session.LoginStatusService
import com.veldavan.dal.network.services.homeOwner.HomeOwnerAPI

class HomeOwnerDependencies(
    val homeOwnerApi: HomeOwnerAPI,
    val loginStatusManager: LoginStatusService,
    val homeOwnerService: HomeDataService
)
