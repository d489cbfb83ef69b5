/*
 * Handles the result of a Google Play services credential request. When the task fails with a
 * ResolvableApiException that carries a pending intent, it launches that intent from LoginActivity
 * so the user can resolve it. The outcome comes back to the activity's onActivityResult under
 * request code 14664. Other failures are ignored, and a failed launch is only logged.
 */
package app.login

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.veldavan.veldavan.login.LoginActivity
import timber.log.Timber

class ResolutionListener<TResult>(val activity: LoginActivity) : OnCompleteListener<CredentialRequestResponse> {

    override fun onComplete(task: Task<CredentialRequestResponse>) {
        val exception = task.exception
        if (exception != null) {
            if (exception is ResolvableApiException) {
                try {
                    val resolvable: ResolvableApiException = exception
                    val hostActivity: Activity = activity
                    val resolution: PendingIntent? = resolvable.resolution
                    // a resolution can only be started when the status carries a pending intent
                    if (resolution != null) {
                        // With a null fill-in intent and zero flags, the resolution's intent is
                        // started unchanged.
                        hostActivity.startIntentSenderForResult(resolution.intentSender, 14664, null, 0, 0, 0)
                    }
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e, "Failed to send resolution.")
                }

            }
        } else if (task.isSuccessful) {
            val credential = task.result
            if (credential != null && credential.credential != null && activity == null) {
                throw NullPointerException()
            }
        }
    }
}
