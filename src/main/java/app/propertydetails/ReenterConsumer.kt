/*
 * Consumer that forwards each ReenterEvent to the preview view's onReenter, passing the stored
 * context as an AppCompatActivity.
 */
package app.propertydetails

import android.content.Context
import com.veldavan.veldavan.common.events.ReenterEvent
import com.veldavan.veldavan.propertyDetails.PropertyPreviewView
import io.reactivex.functions.Consumer
import androidx.appcompat.app.AppCompatActivity

class ReenterConsumer<T>(private val view: PropertyPreviewView, private val context: Context) : Consumer<Any> {
    override fun accept(t: Any) {
        // Both this cast and the context cast below throw if the item or context has another type.
        val event = t as ReenterEvent
        this.view.onReenter(this.context as AppCompatActivity, event)
    }
}
