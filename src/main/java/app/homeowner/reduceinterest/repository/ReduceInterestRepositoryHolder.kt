package app.homeowner.reduceinterest.repository

import app.base.BaseViewModel
import com.veldavan.dal.network.services.homeOwner.HomeOwnerRepository
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class ReduceInterestRepositoryHolder: BaseViewModel(), KoinComponent {

    private val homeOwnerRepository : HomeOwnerRepository by inject()
}
