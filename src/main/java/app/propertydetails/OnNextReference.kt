/*
 * Function object that turns each Unit invocation into an onNext on the given subject.
 */
package app.propertydetails

import io.reactivex.subjects.PublishSubject

class OnNextReference(private val receiver: PublishSubject<Unit>) : (Unit) -> Unit {
    override fun invoke(unit: Unit){
        this.receiver.onNext(unit)
    }
}
