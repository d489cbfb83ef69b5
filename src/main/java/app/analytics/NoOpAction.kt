package app.analytics

import s0.a.e0.a

object NoOpAction : a {
    override fun run() {}
}
