package app.deepdive

import app.avm.piechartdeepdive.PieChartDeepDiveModel
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity
import s0.a.e0.f

class PieChartSelectConsumer<T>(val activity: AvmDeepDiveActivity) : f<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        (t as PieChartDeepDiveModel).let {
            activity.onSelect(it, PieChartFragmentFactory(it))
        }
    }
}
