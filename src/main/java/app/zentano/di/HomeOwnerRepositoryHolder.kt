/*
 * View model that lazily resolves HomeDataService from Koin the first time its private field is
 * read.
 */
package app.zentano.di

import app.base.BaseViewModel
import app.di.HomeDataService
import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeOwnerRepositoryHolder : BaseViewModel(), KoinComponent {
    private val homeOwnerRepository by inject<HomeDataService>()
}
