/*
 * Wraps a Kotlin function as an RxJava Function, passing each value to it.
 */
package app.search.places

import io.reactivex.functions.Function

class FunctionMapperAdapter<T : Any, R : Any>(val mapper: Function1<T, R>) : Function<T, R> {
   override fun apply(t: T): R {
      return mapper.invoke(t)
   }
}
