/*
 * Adapts a Kotlin (Any) -> Unit lambda to an RxJava Consumer.
 */
package app.ui.number

import io.reactivex.functions.Consumer

class Function1Consumer(val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
