package app.savedsearch

import io.reactivex.functions.Consumer

internal object ErrorLogConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        v0.a.a.d.b(t)
    }
}
