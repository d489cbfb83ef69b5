package app.zentano.di

import app.base.BaseViewModel
import app.di.HomeDataService
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class HomeOwnerRepositoryHolder : BaseViewModel(), KoinComponent {
    private val homeOwnerRepository by inject<HomeDataService>()
}
