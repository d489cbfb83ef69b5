/*
 * An Rx consumer that casts each item to LineChartDeepDiveModel and passes it, with a fragment
 * factory, to the activity. Any other type throws ClassCastException.
 */
package app.deepdive

import app.linechart.LineChartDeepDiveModel
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity
import io.reactivex.functions.Consumer

class LineChartSelectConsumer<T>(val activity: AvmDeepDiveActivity) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        (t as LineChartDeepDiveModel).let {
            activity.onSelect(it, LineChartFragmentFactory(it))
        }
    }
}
