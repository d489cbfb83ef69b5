/*
 * Completion listener for a Firebase instance-ID task that hands the token string to a callback. A
 * failed task is logged and ends there. A successful task with no result or no token is logged
 * with a placeholder, and the callback is not called.
 */
package app.notification

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import timber.log.Timber

class TokenTaskListener<TResult>(private val onTokenCallback: (String) -> Unit) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {

        if (!task.isSuccessful) {
            val exception = task.exception
            if (exception != null) {
                Timber.e(exception)
            }
            // A failed task that has no exception returns without logging anything.
            return
        }

        val token = task.result?.token
        Timber.d("found notification token: %s", token ?: "NULL_TOKEN")

        if (token != null) {
            onTokenCallback(token)
        }
    }
}
