package app.search.places

import io.reactivex.Single
import io.reactivex.functions.Function

object PassThroughMapper : Function<Single<*>, Single<*>> {
   override fun apply(single: Single<*>): Single<*> {
      return single
   }
}
