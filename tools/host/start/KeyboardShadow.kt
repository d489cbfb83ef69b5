package start

import android.graphics.Rect
import android.view.Display
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDisplay

/**
 * The host's soft keyboard (Robolectric's device has none): Robolectric's Display shadow, whose size as a view's
 * window sees it (`Display.getRectSize`, which Robolectric's `View.getWindowVisibleDisplayFrame` reads) is the
 * display's size (the app's display metrics) less the keyboard's [height] at its bottom while it shows. (A View shadow can't carry it: Robolectric
 * hands View's method the shadow of a ViewGroup or TextView too, which is not this class.)
 */
@Implements(Display::class)
class KeyboardShadow : ShadowDisplay() {

    @Implementation
    protected fun getRectSize(rect: Rect) {
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        rect.set(0, 0, metrics.widthPixels, metrics.heightPixels - height)
    }

    companion object {
        /** The keyboard's height on screen, 0 while it is hidden. */
        var height = 0
    }
}
