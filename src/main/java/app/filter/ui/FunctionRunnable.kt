/*
 * Adapts a no-argument Kotlin function to a Runnable that calls it on each run.
 */
package app.filter.ui

class FunctionRunnable(val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
