package app.ui.util

import android.widget.TextView
import app.rx.observeOnMain
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Helper function to bind TextViews to an Observable.
 *
 * @param observable The Observable to bind the value to.
 * @param setter An optional lambda that takes a string to handle side effects of setting the value.
 */
fun TextView.bindTo(
    observable: Observable<String>,
    setter: ((String) -> Unit)? = null
): Disposable {
    // The caller must dispose of the result; until then the subscription holds this view. Text is
    // set on the main thread.
    return observable
        .observeOnMain()
        .subscribe { string ->
            text = string
            setter?.invoke(string)
        }
}
