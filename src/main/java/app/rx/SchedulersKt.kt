package app.rx

import app.wrappers.timer.ResponseState
import app.wrappers.timer.TimerResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import app.rx.Schedulers
import java.util.concurrent.TimeUnit

fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())
fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
fun <T> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())
fun Completable.subscribeOnIO(): Completable = subscribeOn(Schedulers.io())
fun <T> Observable<T>.subscribeOnIO(): Observable<T> = subscribeOn(Schedulers.io())
fun <T> Single<T>.subscribeOnIO(): Single<T> = subscribeOn(Schedulers.io())
fun <T> Single<T>.subscribeOnImmediate(): Single<T> = subscribeOn(Schedulers.trampoline())

// Emits a LATE response when the source has not answered within timeMs,
// and stops after the first COMPLETE response.
fun <T> Observable<T>.timedResponse(timeMs: kotlin.Long = 50L): Observable<TimerResponse<T>> = run {
    val timer = Observable.timer(timeMs, TimeUnit.MILLISECONDS).map {
        TimerResponse<T>(ResponseState.LATE)
    }
    Observable.merge(timer, map {
        TimerResponse(ResponseState.COMPLETE, it)
    }).takeUntil(Predicate<TimerResponse<T>> {
        it.state == ResponseState.COMPLETE
    })
}
fun <T> Single<T>.timedResponse(timeMs: kotlin.Long = 50L): Observable<TimerResponse<T>> = toObservable().timedResponse(timeMs)
