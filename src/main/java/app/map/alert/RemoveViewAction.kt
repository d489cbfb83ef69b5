/*
 * End-of-fade action that detaches the alert view from its parent, if it has one.
 */
package app.map.alert

import android.view.ViewGroup

class RemoveViewAction(private val view: AlertView) : () -> Unit {
   override fun invoke() {
      (view.parent as ViewGroup?)?.removeView(view)
   }
}
