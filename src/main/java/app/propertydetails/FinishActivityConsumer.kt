package app.propertydetails

import s0.a.e0.f

class FinishActivityConsumer<in T>(private val fragment: PropertyDetailsFragment2): f<T> {
    override fun accept(t: T) {
        val unit = t as Unit
        fragment.requireActivity().finish()
    }
}
