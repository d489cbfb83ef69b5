package app.alerts

import s0.a.e0.f
import v0.a.a.d

object MarkReadErrorConsumer : f<Throwable> {
  override fun accept(t: Throwable) {
    d.a("Failed to mark alerts as read")
    d.b(t)
  }
}
