package app.map.alert

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.client.main.ui.util.fadeIn
import app.client.main.view.anim.fadeOut

abstract class AlertView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
   var onRemove: (() -> Unit)? = null
   var fadeDuration: Long = 300

   init {
      fadeIn(this, fadeDuration)
   }

   fun dismiss() {
      onRemove?.invoke()
      fadeOut()
   }

   fun fadeOut(duration: Long = fadeDuration) {
      // Detaches the view from its parent once the fade has finished
      fadeOut(this, duration, RemoveViewAction(this))
   }
}
