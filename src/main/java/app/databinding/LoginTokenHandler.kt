package app.databinding

import app.notification.ExceptionLogger
import app.notification.TokenTaskListener
import c.e.a.a.n.d0
import c.e.a.a.n.i
import c.e.c.h.a
import c.e.c.h.l
import com.google.firebase.iid.FirebaseInstanceId
import com.veldavan.dal.network.services.user.LoginStatus
import com.veldavan.veldavan.MainApplication
import s0.a.e0.f

class LoginTokenHandler<T>(val application: MainApplication) : f<T> {
    override fun accept(data: T) {
        val userId = (data as LoginStatus).user?.userID ?: return
        val poster = TokenRegistrar(userId, this)
        val instanceId = FirebaseInstanceId.getInstance()
        // Requests the instance id token for all scopes
        val task = instanceId.b(l.c(instanceId.b), "*") as d0<a>
        task.i(i.a, TokenTaskListener(poster))
        task.b(i.a, ExceptionLogger)
    }
}
