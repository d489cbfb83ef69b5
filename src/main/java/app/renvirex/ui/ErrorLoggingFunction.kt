/*
 * Function object that logs any Throwable through Timber.e and describes itself as a reference to
 * that function by name, owner and signature.
 */
package app.renvirex.ui

import timber.log.Timber
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

class ErrorLoggingFunction : FunctionReference(1), (Throwable) -> Any? {

    companion object {
        val instance = ErrorLoggingFunction()
    }

    override val name: String
        get() = "e"

    override fun getOwner(): KDeclarationContainer = Timber::class

    override fun getSignature(): String = "e(Ljava/lang/Throwable;)V"

    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
