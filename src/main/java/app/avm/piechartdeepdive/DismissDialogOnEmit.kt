/*
 * RxJava Consumer that dismisses its dialog on every emitted value, ignoring the value itself.
 */
package app.avm.piechartdeepdive

import android.app.Dialog
import io.reactivex.functions.Consumer

class DismissDialogOnEmit<T>(private val dialog: Dialog) : Consumer<T> {
    override fun accept(t: T) {
        dialog.dismiss()
    }
}
