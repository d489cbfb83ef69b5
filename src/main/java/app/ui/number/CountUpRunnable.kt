/*
 * Shows five fixed numbers, one at once and the rest at two-second steps, by nesting postDelayed
 * calls. Handler() binds to the calling thread's Looper, so run() needs a thread that has one.
 */
package app.ui.number

import android.os.Handler

class CountUpRunnable(private val viewModel: NumberListViewModel) : Runnable {
    override fun run() {
        viewModel.showNumber(198345)
        Handler().postDelayed({
            viewModel.showNumber(393589)
            Handler().postDelayed({
                viewModel.showNumber(940394)
                Handler().postDelayed({
                    viewModel.showNumber(42394)
                    Handler().postDelayed({
                        viewModel.showNumber(950396)
                    }, 2000)
                }, 2000)
            }, 2000)
        }, 2000)
    }
}
