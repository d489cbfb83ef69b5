/*
 * Lets a Boolean callback take Any?, casting each argument to Boolean.
 */
package app.map

class BooleanFunctionAdapter(private val delegate: (Boolean) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        delegate(p1 as Boolean)
    }
}
