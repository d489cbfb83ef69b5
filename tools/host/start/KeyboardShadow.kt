package start

import android.graphics.Rect
import android.view.View
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowView

/**
 * The host's soft keyboard (Robolectric's device has none): Robolectric's View shadow, whose window's visible frame
 * (`View.getWindowVisibleDisplayFrame`) is the display less the keyboard's [height] at its bottom while it shows.
 */
@Implements(View::class)
class KeyboardShadow : ShadowView() {

    @Implementation
    override fun getWindowVisibleDisplayFrame(rect: Rect) {
        super.getWindowVisibleDisplayFrame(rect)
        rect.bottom -= height
    }

    companion object {
        /** The keyboard's height on screen, 0 while it is hidden. */
        var height = 0
    }
}
