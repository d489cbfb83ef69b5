package unnamed

import app.crop.RgbaColor

// Reads a value from a row-major array, walking either along the row at `offset` or down the column at `offset`.
internal class IndexToValueMapper(val selector: Int, val offset: Int, val stride: Int, val values: IntArray) : Function1<Number, RgbaColor> {
    override fun invoke(number: Number): RgbaColor {
        when (selector) {
            0 -> {
                // Column walk: with stride 4 and offset 1, index 2 reads values[9].
                return RgbaColor(values[(number.toInt() * stride) + offset])
            }

            1 -> {
                // Row walk: with offset 2 and stride 4, index 3 reads values[11]. An index at or
                // past stride spills into the next row.
                return RgbaColor(values[(offset * stride) + number.toInt()])
            }

            2 -> {
                return RgbaColor(values[(offset * stride) + number.toInt()])
            }

            3 -> {
                return RgbaColor(values[(number.toInt() * stride) + offset])
            }

            else -> throw NullPointerException()
        }
    }
}
