package app.deepdive

import app.ui.locationdeepdive.LocationDeepDiveModel
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity
import s0.a.e0.f

class LocationSelectConsumer<T>(val activity: AvmDeepDiveActivity) : f<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        (t as LocationDeepDiveModel).let {
            activity.onSelect(it, LocationFragmentFactory(it))
        }
    }
}
