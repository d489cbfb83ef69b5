/*
 * Adapts a Kotlin lambda to the Play services OnFailureListener interface, passing each failure's
 * exception straight through.
 */
package app.notification

import com.google.android.gms.tasks.OnFailureListener

class FailureListener(private val onFailure: (Exception) -> Unit): OnFailureListener {
    override fun onFailure(exception: Exception) = this.onFailure.invoke(exception)
}
