package app.refinance.calculator

class DetailActionConsumer(val function: (Any) -> Unit) : s0.a.e0.f<Any> {
    override fun accept(t: Any) = function.invoke(t)
}
