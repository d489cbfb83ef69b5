/*
 * Takes crime widget info from an RxJava stream and pushes it into one of the fragment's two crime
 * widgets. Selector 0 fills the primary widget and selector 1 fills the secondary one.
 */
package unnamed

import app.crime.CrimeFragment
import app.ui.trend.CrimeWidgetInfo
import com.veldavan.veldavan.propertyDetails.common.CrimeWidget
import io.reactivex.functions.Consumer

class CrimeWidgetConsumer<T>(val selector: Int, val owner: CrimeFragment) : Consumer<CrimeWidgetInfo> {
    override fun accept(info: CrimeWidgetInfo): Unit {
        when (selector) {
            0 -> {
                // The binding is read again on every emission, so it must be available whenever
                // the stream emits.
                val widget: CrimeWidget = owner.binding.primaryCrimeWidget
                widget.setInfo(info)
            }

            1 -> {
                val widget2: CrimeWidget = owner.binding.secondaryCrimeWidget
                widget2.setInfo(info)
            }

            else -> throw NullPointerException()
        }
    }
}
