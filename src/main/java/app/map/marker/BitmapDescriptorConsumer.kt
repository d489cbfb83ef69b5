/*
 * Rx consumer that casts each result to a BitmapDescriptor and sets it as the holder's marker
 * icon, if a marker exists.
 */
package app.map.marker

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor
import io.reactivex.functions.Consumer

internal class BitmapDescriptorConsumer<in PropertyBottomSheet>(private val holder: PropertyMarker2, context: Context) : Consumer<Any> {
    override fun accept(result: Any) {
        val descriptor = result as BitmapDescriptor
        holder.marker?.setIcon(descriptor)
    }
}
