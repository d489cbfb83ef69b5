package com.veldavan.veldavan.search

import androidx.lifecycle.ViewModel
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The property selected on the search map (a marker tap, or an address picked in a search), which the
 * preview card ([PropertyPreviewFragment]) shows; a cleared selection empties the card.
 */
class PropertyPreviewViewModel : ViewModel() {
    private val selectedPropertySubject = PublishSubject.create<QLSpatialSearchDetail>()
    private val searchSelectedAddressIdSubject = PublishSubject.create<Long>()
    private val clearPreviewsSubject = PublishSubject.create<Unit>()

    val selectedProperty: Observable<QLSpatialSearchDetail> = selectedPropertySubject.hide()
    val searchSelectedAddressId: Observable<Long> = searchSelectedAddressIdSubject.hide()
    val clearPreviews: Observable<Unit> = clearPreviewsSubject.hide()

    /** Any change of the selection: a property, an address id, or a clear. */
    val selectionChanges: Observable<Unit> = Observable.merge(
        selectedProperty.map { Unit },
        searchSelectedAddressId.map { Unit },
        clearPreviews
    )

    fun selectProperty(property: QLSpatialSearchDetail) {
        selectedPropertySubject.onNext(property)
    }

    fun selectAddressId(addressId: Long) {
        searchSelectedAddressIdSubject.onNext(addressId)
    }

    fun clearSelection() {
        clearPreviewsSubject.onNext(Unit)
    }
}
