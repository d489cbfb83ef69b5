/*
 * Rx consumer that forwards each ReenterEvent to the fragment's onReenter with the context, which
 * must be an AppCompatActivity or the cast throws.
 */
package app.propertydetails

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.veldavan.veldavan.common.events.ReenterEvent
import io.reactivex.functions.Consumer

class ReenterConsumer2<T>(private val fragment: PropertyDetailsFragment2, private val context: Context) : Consumer<T> {
    override fun accept(t: T) {

        fragment.onReenter(context as AppCompatActivity, t as ReenterEvent)
    }

}
