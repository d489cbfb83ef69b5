package app.rx

import io.reactivex.Scheduler

/**
 * The app's schedulers, handed out from RxJava's [io.reactivex.schedulers.Schedulers].
 */
object Schedulers {
    fun io(): Scheduler = io.reactivex.schedulers.Schedulers.io()
    fun computation(): Scheduler = io.reactivex.schedulers.Schedulers.computation()
    fun trampoline(): Scheduler = io.reactivex.schedulers.Schedulers.trampoline()
}
