package app.property.details

import android.content.res.Resources
import app.listing.details.PropertyDetailsFormatter
import app.rx.disposedBy
import app.viewmodel.BaseViewModel
import com.veldavan.dal.network.services.propertyService.PropertyFactory
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter.GeneralDetailItem
import r0.p.x
import r0.p.y
import s0.a.Observable
import s0.a.c0.CompositeDisposable
import s0.a.l0.BehaviorSubject
import v.a.a.Koin
import v.a.f.KoinComponent
import v.a.f.inject
import v0.a.Timber

class PropertyDetailItems(addressId: Long) : BaseViewModel(), KoinComponent {
    private val propertyFactory: PropertyFactory by inject()
    private val resources: Resources by inject()
    private var property: Property? = null

    private val disposables = CompositeDisposable()

    private val stateSubject = BehaviorSubject.createDefault<List<GeneralDetailItem>>(listOf())
    val stateFlow: Observable<List<GeneralDetailItem>> = stateSubject

    override fun getKoin(): Koin = s0.a.i0.a.g()

    init {
        propertyFactory.findById(addressId).t(
        { property ->
            this.property = property
            stateSubject.onNext(
                property?.let { PropertyDetailsFormatter.getDetailItems(it) } ?: emptyList())

            publishState()

        }, Timber::e
        ).disposedBy(disposables)
    }

    class ViewModelFactory(private val addressId: Long) : y.b {
        @Suppress("UNCHECKED_CAST")
        override fun <T : x> a(modelClass: Class<T>): T {
            return PropertyDetailItems(addressId) as T
        }
    }

}
