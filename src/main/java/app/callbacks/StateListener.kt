/*
 * Callback that receives a single boolean status from whatever reports state changes.
 */
package app.callbacks

interface StateListener {
    fun onStateChanged(status: Boolean)
}
