/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding the function's result.
 */
package app.map.tiles

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
