/*
 * A view model that holds the home data service, which Koin's inject delegate resolves lazily on
 * first access.
 */
package app.homeowner.reduceinterest.repository

import app.base.BaseViewModel
import app.di.HomeDataService as HomeOwnerRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class ReduceInterestRepositoryHolder: BaseViewModel(), KoinComponent {

    private val homeOwnerRepository : HomeOwnerRepository by inject()
}
