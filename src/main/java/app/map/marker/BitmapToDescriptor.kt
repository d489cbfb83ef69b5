package app.map.marker

import android.graphics.Bitmap
import c.e.a.a.i.k.BitmapDescriptor
import c.e.a.a.i.k.BitmapDescriptorFactory

object BitmapToDescriptor: (Bitmap) -> BitmapDescriptor {
    override fun invoke(bitmap: Bitmap): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
