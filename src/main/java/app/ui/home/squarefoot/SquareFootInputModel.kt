/*
 * Holds the entered square footage and a done callback; the item matches only an equal item and
 * its contents never count as changed.
 */
package app.ui.home.squarefoot

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class SquareFootInputModel(var squareFeet: Int = 0): BaseObservable(), ListItem {
    var onDone: (() -> Unit)? = null

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    override fun areContentsTheSame(item: ListItem): Boolean = true

}
