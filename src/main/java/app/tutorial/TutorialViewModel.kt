/*
 * Holds the header, body text, optional icon resource and arrow side for one tutorial card.
 */
package app.tutorial

import androidx.databinding.BaseObservable

class TutorialViewModel(val headerText: String,
                        val bodyText: String,
                        val arrowMode: ArrowMode = ArrowMode.RIGHT,
                        val iconResId: Int? = null) : BaseObservable() {

    enum class ArrowMode {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }
}
