/*
 * RxJava Consumer that ignores the emitted value, dismisses the given dialog, then calls e() on
 * the view's disposables.
 */
package app.linechart

import android.app.Dialog
import com.veldavan.veldavan.avmDeepDive.lineChartDeepDive.LineChartDeepDiveView
import io.reactivex.functions.Consumer

class DismissDialogOnUpdate<in T>(
        private val view: LineChartDeepDiveView,
        private val dialog: Dialog
) : Consumer<T> {

    override fun accept(t: T) {
        dialog.dismiss()
        view.disposables.e()
    }
}
