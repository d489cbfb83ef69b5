/*
 * Rx consumer that reads each emitted value as a Boolean and asks the fragment to try full screen
 * only when it is true.
 */
package app.propertydetails

import io.reactivex.functions.Consumer

class FullScreenConsumer<T>(private val fragment: PropertyDetailsFragment2) : Consumer<T> {
    override fun accept(t: T) {

        val showFullScreen = t as Boolean
        if (showFullScreen) {
            fragment.tryShowFullScreen()
        }
    }

}
