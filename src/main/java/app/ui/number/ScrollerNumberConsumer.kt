/*
 * Scrolls the scroller's numberList to the emitted value, used as an adapter position. Emissions
 * must be Int.
 */
package app.ui.number

import com.veldavan.veldavan.common.views.animatedNumberView.VerticalNumberScrollerView
import io.reactivex.functions.Consumer

class ScrollerNumberConsumer<T>(val scrollerView: VerticalNumberScrollerView) : Consumer<Any> {
    override fun accept(number: Any) {
        scrollerView.binding.numberList.smoothScrollToPosition(number as Int)
    }
}
