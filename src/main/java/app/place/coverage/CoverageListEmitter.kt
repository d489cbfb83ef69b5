/*
 * Delivers one coverage-area list to the subject and then completes it, so later invocations reach
 * no subscribers.
 */
package app.place.coverage

import com.veldavan.dal.network.services.heatmap.models.MlsCoverageArea
import io.reactivex.subjects.PublishSubject

class CoverageListEmitter(private val subject: PublishSubject<List<MlsCoverageArea>>) : ((List<MlsCoverageArea>) -> Unit) {
    override fun invoke(t: List<MlsCoverageArea>) {
        subject.onNext(t)
        subject.onComplete()
    }
}
