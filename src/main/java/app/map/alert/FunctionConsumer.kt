package app.map.alert

import s0.a.e0.f

class FunctionConsumer<T>(private val callback: (T) -> Unit) : f<T> {
   override fun accept(value: T) {
      callback.invoke(value)
   }
}
