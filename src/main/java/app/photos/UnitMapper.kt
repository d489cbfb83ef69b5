/*
 * Discards a PhotosPayload and returns Unit in its place.
 */
package app.photos

import io.reactivex.functions.Function

object UnitMapper : Function<PhotosPayload, Unit> {
  override fun apply(t: PhotosPayload): Unit {
    return Unit
  }
}
