package app.address.picker

class FunctionMapper<T, T1: Any>(private val mapper: Function1<T, T1>): s0.a.e0.n<T, T1> {
    override fun apply(t: T): T1? {
        return mapper.invoke(t)
    }
}
