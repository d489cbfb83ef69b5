/*
 * Gives the claim screen a Koin-injected analytics utility and login status service. It calls
 * notifyChange on the main thread each time the login status stream emits, so bound views re-read
 * the model. The subscription lasts until onCleared.
 */
package app.core.main.homeowner.claim

import io.reactivex.rxkotlin.addTo
import app.rx.observeOnMainObservable
import app.rx.subscribeOnIoObservable
import app.auth.session.LoginStatusService
import app.base.BaseViewModel
import app.analytics.AnalyticsUtility
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class ClaimHomeViewModel : BaseViewModel(), KoinComponent {


    internal val analyticsUtility by inject<AnalyticsUtility>()

    val loginStatusManager by inject<LoginStatusService>()

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Subscribing in init starts listening as soon as ViewModelProvider creates the instance.
        // Work runs on the io scheduler, and callbacks come back on the main thread.
        loginStatusManager.loginStatusStream()
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ notifyChange() }, { Timber.e(it) })
                .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
