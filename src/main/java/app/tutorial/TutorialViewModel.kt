package app.tutorial

import r0.k.a

class TutorialViewModel(val headerText: String,
                        val bodyText: String,
                        val arrowMode: ArrowMode = ArrowMode.RIGHT,
                        val iconResId: Int? = null) : a() {

    enum class ArrowMode {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }
}
