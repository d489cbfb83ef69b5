/*
 * Logs each throwable at error level through Timber and returns nothing. The name, owner and
 * descriptor point at that Timber method, so Kotlin reflection sees this object as a reference to
 * it.
 */
package app.search.places

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import timber.log.Timber

object ThrowableLogReference : FunctionReference(1), Function1<Throwable, Any?> {
   override fun invoke(p1: Throwable) {
      Timber.e(p1)
   }

   override val name: String
      get() = "e"

   override fun getOwner(): KDeclarationContainer {
      return Reflection.getOrCreateKotlinClass(Timber::class.java)
   }

   override fun getSignature(): String {
      return "e(Ljava/lang/Throwable;)V"
   }
}
