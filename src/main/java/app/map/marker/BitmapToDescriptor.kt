/*
 * Function object turning a Bitmap into a Maps BitmapDescriptor through
 * BitmapDescriptorFactory.fromBitmap.
 */
package app.map.marker

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object BitmapToDescriptor: (Bitmap) -> BitmapDescriptor {
    override fun invoke(bitmap: Bitmap): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
