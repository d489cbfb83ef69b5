package app.ui.home.squarefoot

import app.adapter.ListItem

class SquareFootInputModel(var squareFeet: Int = 0): r0.k.a(), ListItem {
    var onDone: (() -> Unit)? = null

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    override fun areContentsTheSame(item: ListItem): Boolean = true

}
