package app.alerts

import s0.a.e0.a
import v0.a.a.d

object MarkReadSuccessAction : a {
  override fun run() {
    d.a("Successfully marked alerts as read")
  }
}
