package app.avm.piechartdeepdive

import android.app.Dialog
import io.reactivex.functions.Consumer

/**
 * A Consumer that simply closes a given Dialog
 */
class DismissDialogOnNext<T>(private val dialog: Dialog) : Consumer<T> {

    /**
     * The emitted value is ignored; every call dismisses the dialog.
     */
    override fun accept(t: T) {
        dialog.dismiss()
    }
}
