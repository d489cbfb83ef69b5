package app.ui.homedialog

import android.text.SpannableString
import app.adapter.ListItem
import r0.k.a
import s0.a.l0.b
import s0.a.n

class HomeDialogViewModel(
    val address1: String,
    val address2: String,
    val details: SpannableString) : a(), ListItem {

    val onTapSubject = b<Unit>()
    val tapEvents: n<Unit> = onTapSubject.hide()

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
