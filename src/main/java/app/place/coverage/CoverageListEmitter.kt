package app.place.coverage

import io.reactivex.subjects.PublishSubject

class CoverageListEmitter(private val subject: PublishSubject<List<String>>) : ((List<String>) -> Unit) {
    override fun invoke(t: List<String>) {
        subject.onNext(t)
        subject.onComplete()
    }
}
