/*
 * Moves an integer one step toward a fixed bound, and the selector picks the direction: 0 and 2
 * step down while the value is above the bound, 1 and 3 step up while it is below.
 */
package unnamed

// Steps the value one towards the bound; null once the bound is reached.
class BoundedStepperAction(val selector: Int, val bound: Int) : Function1<Number, Int?> {
    override fun invoke(number: Number): Int? {
        when (selector) {
            0 -> {
                // The Number is truncated by toInt first. For example, with bound 3, the input 5
                // gives 4, while 3 and 2 give null.
                if (number.toInt() > bound) {
                    return number.toInt() - 1
                }
                return null
            }

            1 -> {
                // With bound 10, the input 9 gives 10 and 10 gives null, so a caller can keep
                // stepping until null comes back.
                if (number.toInt() < bound) {
                    return number.toInt() + 1
                }
                return null
            }

            2 -> {
                if (number.toInt() > bound) {
                    return number.toInt() - 1
                }
                return null
            }

            3 -> {
                if (number.toInt() < bound) {
                    return number.toInt() + 1
                }
                return null
            }

            else -> throw NullPointerException()
        }
    }
}
