/*
 * Publishes a finished list of hits to the view model's properties subject, then clears the
 * loading flag, mirroring ErrorResultsPublisher's error path.
 */
package app.propertylist

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import io.reactivex.functions.Consumer

class ResultsPublisher(private val viewModel: MapPropertiesViewModel) :
    Consumer<List<QLSpatialSearchDetail>> {
    override fun accept(list: List<QLSpatialSearchDetail>) {
        viewModel.propertiesSubject.onNext(list)
        viewModel.isLoadingSubject.onNext(false)
    }
}
