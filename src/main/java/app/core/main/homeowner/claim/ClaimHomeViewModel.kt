package app.core.main.homeowner.claim

import app.common.extensions.reactive.disposables.helpers.addTo
import app.core.dal.network.rx.observeOnMainObservable
import app.core.dal.network.rx.subscribeOnIoObservable
import app.core.dal.network.services.user.LoginStatusManager
import app.core.main.base.BaseViewModel
import app.analytics.AnalyticsUtility
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class ClaimHomeViewModel : BaseViewModel(), KoinComponent {


    internal val analyticsUtility by inject<AnalyticsUtility>()

    internal val loginStatusManager by inject<LoginStatusManager>()

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        loginStatusManager.loginStatusStream()
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ notifyChange() }, Timber::e)
                .addTo(disposables)
    }

}
