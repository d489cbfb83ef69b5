package app.rx

import app.wrappers.timer.TimerState
import app.wrappers.timer.TimerResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import app.rx.Schedulers
import java.util.concurrent.TimeUnit

fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())
fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
fun <T> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())
fun Completable.subscribeOnIO(): Completable = subscribeOn(Schedulers.io())
fun <T> Observable<T>.subscribeOnIO(): Observable<T> = subscribeOn(Schedulers.io())
fun <T> Single<T>.subscribeOnIO(): Single<T> = subscribeOn(Schedulers.io())
/**
 * trampoline runs the subscription on the calling thread, after any work already queued there.
 */
fun <T> Single<T>.subscribeOnImmediate(): Single<T> = subscribeOn(Schedulers.trampoline())
/**
 * These aliases delegate to the extensions above.
 */
fun <T> Observable<T>.observeOnMainObservable(): Observable<T> = observeOnMain()
fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOnMain()
fun <T> Single<T>.observeOnMainSingle(): Single<T> = observeOnMain()
fun Completable.observeOnMainCompletable(): Completable = observeOnMain()
fun <T> Observable<T>.subscribeOnIoObservable(): Observable<T> = subscribeOnIO()
fun <T> Single<T>.subscribeOnIoSingle(): Single<T> = subscribeOnIO()
fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOnIO()
fun Completable.subscribeOnIoCompletable(): Completable = subscribeOnIO()

// Adds the subscription to the composite, which disposes of it together with the others.
fun Disposable.disposedBy(disposables: CompositeDisposable): Disposable = apply { disposables.add(this) }

// Runs the work on the io scheduler.
fun async(action: () -> Unit): Completable = Completable.fromAction(action).subscribeOnIO()
// Does the upstream work on the io scheduler and delivers the results on the main thread.
fun <T> Observable<T>.async(): Observable<T> = subscribeOnIO().observeOnMain()
/**
 * The extensions above do not cover Flowable, so this calls the schedulers directly.
 */
fun <T> Flowable<T>.async(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
// Marks a subscription that lives as long as the app: it is never disposed of.
fun Disposable.observeForever(): Disposable = this

// Emits a LATE response when the source has not answered within timeMs,
// and stops after the first COMPLETE response.
fun <T> Observable<T>.timedResponse(timeMs: kotlin.Long = 50L): Observable<TimerResponse<T>> = run {
    // The timer fires once, so at most one LATE response is emitted.
    val timer = Observable.timer(timeMs, TimeUnit.MILLISECONDS).map {
        TimerResponse<T>(TimerState.LATE)
    }
    // With the default 50 ms and a source that answers at 120 ms, this emits LATE at 50 ms and
    // COMPLETE at 120 ms. An answer before 50 ms yields COMPLETE alone. If the source completes
    // without a value, LATE still follows once the timer fires.
    Observable.merge(timer, map {
        TimerResponse(TimerState.COMPLETE, it)
    }).takeUntil(Predicate<TimerResponse<T>> {
        it.state == TimerState.COMPLETE
    })
}
/**
 * A Single yields LATE then COMPLETE, COMPLETE alone, or an error.
 */
fun <T> Single<T>.timedResponse(timeMs: kotlin.Long = 50L): Observable<TimerResponse<T>> = toObservable().timedResponse(timeMs)
