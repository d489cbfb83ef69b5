package app.warmup

import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.Callable

/**
 * A task to warm up the object mapper with the models that the network services will decode into
 */
class WarmUpTask(private val warmer: ModelWarmer, private val mapper: ObjectMapper) : Callable<Unit> {
    /**
     * As a Callable it can run on an executor; an exception from either warm-up stops the rest and
     * surfaces through the Future.
     */
    override fun call() {
        warmer.warmUpSpatialSearchDetail(mapper)
        warmer.warmUpProperty(mapper)
    }
}
