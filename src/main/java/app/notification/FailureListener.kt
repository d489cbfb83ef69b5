package app.notification

import c.e.a.a.n.d

class FailureListener(private val onFailure: (Exception) -> Unit): d {
    override fun c(exception: Exception) = onFailure(exception)
}
