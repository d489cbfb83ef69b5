package app.notification

import c.e.a.a.n.c_2
import c.e.a.a.n.g
import c.e.c.h.a

class TokenTaskListener<TResult>(private val onTokenCallback: (String) -> Unit) : c_2<a> {
    override fun a(task: g<a>) {

        if (!task.h()) {
            val exception = task.e()
            if (exception != null) {
                v0.a.a.d.d(exception)
            }
            return
        }

        val token = task.f()?.a()
        v0.a.a.d.a("found notification token: %s", token ?: "NULL_TOKEN")

        if (token != null) {
            onTokenCallback(token)
        }
    }
}
