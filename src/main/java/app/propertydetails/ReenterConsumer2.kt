package app.propertydetails

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.transition.reenter.ReenterEvent
import s0.a.e0.f

class ReenterConsumer2<T>(private val fragment: PropertyDetailsFragment2, private val context: Context) : f<T> {
    override fun accept(t: T) {

        fragment.onReenter(context as AppCompatActivity, t as ReenterEvent)
    }

}
