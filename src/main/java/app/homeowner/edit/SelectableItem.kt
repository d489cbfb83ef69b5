/*
 * Base for list items carrying a label and an action run on selection.
 */
package app.homeowner.edit

import androidx.databinding.BaseObservable
import app.adapter.ListItem

abstract class SelectableItem(val label: String,
                              val onSelect: () -> Unit
) : BaseObservable(), ListItem {

}
