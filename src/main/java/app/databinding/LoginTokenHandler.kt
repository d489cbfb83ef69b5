/*
 * Consumes a LoginStatus and, for a user with an id, starts a Firebase instance id request whose
 * results are handled on the main thread. The completion listener wraps a TokenRegistrar, which
 * sends the resulting token and the user's id to the application's alerts service. Failures go to
 * the shared ExceptionLogger.
 */
package app.databinding

import app.notification.ExceptionLogger
import app.notification.TokenTaskListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.iid.FirebaseInstanceId
import com.veldavan.dal.network.services.user.LoginStatus
import com.veldavan.veldavan.MainApplication
import io.reactivex.functions.Consumer

class LoginTokenHandler<T>(val application: MainApplication) : Consumer<T> {
    override fun accept(data: T) {
        // A status with no user or no userID ends here, so no token request is made.
        val userId = (data as LoginStatus).user?.userID ?: return
        val poster = TokenRegistrar(userId, this)
        val instanceId = FirebaseInstanceId.getInstance()
        // Requests the instance id token for all scopes
        val task: Task<InstanceIdResult> = instanceId.instanceId
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, TokenTaskListener<InstanceIdResult>(poster))
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener(ExceptionLogger.instance))
    }
}
