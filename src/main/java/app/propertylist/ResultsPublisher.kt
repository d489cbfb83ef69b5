package app.propertylist

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail

class ResultsPublisher(private val viewModel: MapPropertiesViewModel) :
    s0.a.e0.f<List<QLSpatialSearchDetail>> {
    override fun accept(list: List<QLSpatialSearchDetail>) {
        viewModel.propertiesSubject.onNext(list)
        viewModel.isLoadingSubject.onNext(false)
    }
}
