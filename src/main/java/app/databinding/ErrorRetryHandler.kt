package app.databinding

import android.net.Uri
import com.veldavan.veldavan.MainActivity
import s0.a.e0.f
import v0.a.a

class ErrorRetryHandler<T>(private val activity: MainActivity, private val uri: Uri) : f<T> {
    override fun accept(data: T) {
        val error = data as Throwable
        a.d.d(error)
        activity.openViewIntent(uri = uri)
    }
}
