package app.homeowner.dashboard

class FunctionApplier<I, O>(
    private val function: (I) -> O?
) : s0.a.e0.n<I, O?> {
    override fun apply(input: I) = function(input)
}
