/*
 * Wraps a lambda as a View.OnClickListener and passes the clicked view to it.
 */
package app.ui.homeowner.summary

import android.view.View

class FunctionClickListener(private val listener: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        listener(view)
    }

}
