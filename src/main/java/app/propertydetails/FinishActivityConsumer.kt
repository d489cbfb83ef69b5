/*
 * Rx consumer that casts each emitted value to Unit and then finishes the fragment's host
 * activity.
 */
package app.propertydetails

import io.reactivex.functions.Consumer

class FinishActivityConsumer<T>(private val fragment: PropertyDetailsFragment2): Consumer<T> {
    override fun accept(t: T) {
        val unit = t as Unit
        fragment.requireActivity().finish()
    }
}
