package app.renvirex.ui

import v0.a.a
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

class ErrorLoggingFunction : FunctionReference(1), (Throwable) -> Unit {

    companion object {
        val instance = ErrorLoggingFunction()
    }

    override val name: String
        get() = "e"

    override fun getOwner(): KDeclarationContainer = a::class

    override fun getSignature(): String = "e(Ljava/lang/Throwable;)V"

    override fun invoke(p1: Throwable) {
        a.d.d(p1)
    }
}
