/*
 * View model that lazily injects the home data service from the global Koin context, which getKoin
 * returns.
 */
package app.cyrilix.repo

import app.di.HomeDataService as HomeOwnerRepository
import app.base.BaseViewModel
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject

class KoinRepositoryHolder : BaseViewModel(), KoinComponent {

    val homeOwnerRepository: HomeOwnerRepository by inject()

    override fun getKoin(): Koin = KoinContextHandler.get()

}
