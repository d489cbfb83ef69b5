/*
 * An Rx consumer that casts each item to PieChartDeepDiveModel and passes it, with a fragment
 * factory, to the activity. Any other type throws ClassCastException.
 */
package app.deepdive

import app.avm.piechartdeepdive.PieChartDeepDiveModel
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity
import io.reactivex.functions.Consumer

class PieChartSelectConsumer<T>(val activity: AvmDeepDiveActivity) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        (t as PieChartDeepDiveModel).let {
            activity.onSelect(it, PieChartFragmentFactory(it))
        }
    }
}
