/*
 * Base map alert that fades itself in when built and, on dismiss, runs its removal callback before
 * fading out and detaching from its parent.
 */
package app.map.alert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.util.fadeIn
import app.ui.util.fadeOut

abstract class AlertView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
   var onRemove: (() -> Unit)? = null
   /**
    * Read only once, by init for the fade-in, so setting it later affects only fade-outs.
    */
   var fadeDuration: Long = 300

   init {
      fadeIn(fadeDuration)
   }

   fun dismiss() {
      onRemove?.invoke()
      fadeOut()
   }

   fun fadeOut(duration: Long = fadeDuration) {
      // Detaches the view from its parent once the fade has finished
      (this as View).fadeOut(duration, RemoveViewAction(this))
   }
}
