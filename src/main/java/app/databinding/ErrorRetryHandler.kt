/*
 * RxJava error consumer that logs the received Throwable with Timber, then has the activity open a
 * view intent for the stored uri.
 */
package app.databinding

import android.net.Uri
import com.veldavan.veldavan.MainActivity
import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorRetryHandler<T>(private val activity: MainActivity, private val uri: Uri) : Consumer<T> {
    override fun accept(data: T) {
        val error = data as Throwable
        Timber.e(error)
        activity.openViewIntent(uri = uri)
    }
}
