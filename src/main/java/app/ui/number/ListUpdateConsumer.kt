/*
 * Pushes each emitted value into the number view's adapter. The unchecked cast needs every
 * emission to be a List<ListItem>.
 */
package app.ui.number

import app.adapter.ListItem
import com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberView
import io.reactivex.functions.Consumer

class ListUpdateConsumer<T>(val numberView: AnimatedNumberView) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        numberView.adapter.updateItems(t as List<ListItem>)
    }
}
