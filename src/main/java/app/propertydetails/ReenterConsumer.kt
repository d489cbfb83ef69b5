package app.propertydetails

import android.content.Context
import app.shared.events.ReenterEvent
import com.veldavan.veldavan.propertyDetails.PropertyPreviewView
import io.reactivex.functions.Consumer
import r0.b.k.e

class ReenterConsumer<T>(private val view: PropertyPreviewView, private val context: Context) : Consumer<Any> {
    override fun accept(t: Any) {
        val event = t as ReenterEvent
        this.view.onReenter(this.context as e, event)
    }
}
