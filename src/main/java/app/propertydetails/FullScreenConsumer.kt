package app.propertydetails

import s0.a.e0.f

class FullScreenConsumer<T>(private val fragment: PropertyDetailsFragment2) : f<T> {
    override fun accept(t: T) {

        val showFullScreen = t as Boolean
        if (showFullScreen) {
            fragment.tryShowFullScreen()
        }
    }

}
