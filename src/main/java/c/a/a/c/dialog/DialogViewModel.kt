/*
 * Holds a dialog's texts, button labels and three optional actions, and builds the adapter that
 * lists its message and detail rows.
 */
package c.a.a.c.dialog

import androidx.databinding.BaseObservable
import app.adapter.ClassMatchDelegate
import app.adapter.ItemAdapter
import app.adapter.ListItem
import app.ui.dialog.DialogContentModel
import app.ui.dialog.DialogContentView

class DialogViewModel(
    val title: String? = null,
    val subtitle: String? = null,
    val message: String? = null,
    val details: DialogDetails? = null,
    val firstLabel: String? = null,
    val secondLabel: String? = null,
    val cancelLabel: String? = "Cancel",
    val firstAction: (() -> Unit)? = null,
    val secondAction: (() -> Unit)? = null,
    val thirdAction: (() -> Unit)? = null
) : BaseObservable() {

    /**
     * Declared before init so the adapter exists when the items are pushed. The message-content
     * delegate is appended after any delegates from details.
     */
    val adapter = ItemAdapter((details?.adapterDelegates ?: listOf()) + ClassMatchDelegate(DialogContentModel::class.java, DialogContentView::class.java))

    /**
     * The message, if present, comes first. A message plus two detail items gives three rows, with
     * the message row on top.
     */
    init {
        val items = ArrayList<ListItem>()
        if (message != null) {
            items.add(DialogContentModel(message))
        }
        if (details != null) {
            items.addAll(details.viewModels)
        }
        adapter.updateItems(items)
    }
}
