package app.deepdive

import app.linechart.LineChartDeepDiveModel
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity
import s0.a.e0.f

class LineChartSelectConsumer<T>(val activity: AvmDeepDiveActivity) : f<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        (t as LineChartDeepDiveModel).let {
            activity.onSelect(it, LineChartFragmentFactory(it))
        }
    }
}
