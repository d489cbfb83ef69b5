package app.map.marker

import android.content.Context
import c.e.a.a.i.k.BitmapDescriptor
import s0.a.e0.f

internal class BitmapDescriptorConsumer<in PropertyBottomSheet>(private val holder: PropertyMarker2<PropertyBottomSheet>, context: Context) : f<Any> {
    override fun accept(result: Any) {
        val descriptor = result as BitmapDescriptor
        holder.marker?.setIcon(descriptor)
    }
}
