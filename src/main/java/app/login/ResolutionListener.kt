package app.login

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.Status
import com.veldavan.veldavan.login.LoginActivity

class ResolutionListener<TResult>(val activity: LoginActivity) : c.e.a.a.n.c_2<c.e.a.a.b.a.d.b> {

    override fun a(task: c.e.a.a.n.g<c.e.a.a.b.a.d.b>) {
        val exception = task.e()
        if (exception != null) {
            if (exception is c.e.a.a.d.n.h) {
                try {
                    val resolvable: c.e.a.a.d.n.b = exception
                    val hostActivity: Activity = activity
                    val status: Status = resolvable.c
                    // a resolution can only be started when the status carries a pending intent
                    if (status.g != null) {
                        hostActivity.startIntentSenderForResult(status.g.intentSender, 14664, null, 0, 0, 0)
                    }
                } catch (e: IntentSender.SendIntentException) {
                    v0.a.a.d.e(e, "Failed to send resolution.")
                }

            }
        } else if (task.h()) {
            val credential = task.f()
            if (credential != null && (credential.a as c.e.a.a.b.a.d.c_2).c() != null && activity == null) {
                throw NullPointerException()
            }
        }
    }
}
