/*
 * An Rx consumer that casts each item to LocationDeepDiveModel and passes it, with a fragment
 * factory, to the activity. Any other type throws ClassCastException.
 */
package app.deepdive

import app.ui.locationdeepdive.LocationDeepDiveModel
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity
import io.reactivex.functions.Consumer

class LocationSelectConsumer<T>(val activity: AvmDeepDiveActivity) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        (t as LocationDeepDiveModel).let {
            activity.onSelect(it, LocationFragmentFactory(it))
        }
    }
}
