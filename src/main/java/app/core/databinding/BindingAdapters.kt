package app.core.databinding

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

/**
 * The binding adapters the binding classes call (R8 had merged them into `c.e.a.a.d.o.s`: `g`, `k1`, `l1`, `l`):
 * a view's background, a text colour, a text size and a card's elevation, each given as a resource id.
 */
object BindingAdapters {

    /** Sets the background drawable [resId] on [view], or clears the background when there is none. */
    @JvmStatic
    fun setBackgroundResource(view: View, resId: Int?) {
        if (resId == null || resId == 0) {
            view.background = null
        } else {
            view.setBackgroundResource(resId)
        }
    }

    /** Sets the text colour of [textView] from the colour resource [colorRes] (0 leaves it as it is). */
    @JvmStatic
    fun setTextColorResource(textView: TextView, colorRes: Int) {
        if (colorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
        }
    }

    /** Sets the text size of [textView] from the dimension resource [dimenRes] in pixels (0 leaves it as it is). */
    @JvmStatic
    fun setTextSizeResource(textView: TextView, dimenRes: Int) {
        if (dimenRes != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(dimenRes))
        }
    }

    /** Sets the elevation of [cardView] from the dimension resource [dimenRes] (0 leaves it as it is). */
    @JvmStatic
    fun setCardElevationResource(cardView: CardView, dimenRes: Int) {
        if (dimenRes != 0) {
            cardView.cardElevation = cardView.resources.getDimension(dimenRes)
        }
    }
}
