/*
 * Tells every delegate of the SearchMapFragment about a map lifecycle event picked by kind: 0
 * means loaded, 1 means destroyed, and any other kind throws.
 */
package app.map

class DelegatesNotifyAction(
        private val kind: Int, private val owner: SearchMapFragment) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // While googleMap is still null, no delegate is notified and the event is not kept
                // for later.
                owner.googleMap?.let {
                    owner.delegates.forEach { delegate -> delegate.onMapLoaded(it) }
                }
            }
            1 -> {
                owner.googleMap?.let {
                    owner.delegates.forEach { delegate -> delegate.onMapDestroy(it) }
                }
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
