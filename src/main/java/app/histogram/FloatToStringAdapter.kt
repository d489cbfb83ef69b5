package app.histogram

import c.e.a.a.d.o.s

object FloatToStringAdapter : (Number) -> String {
    override fun invoke(value: Number): String {
        return s.b1(value.toFloat())
    }
}
