package app.homeowner.edit

import app.adapter.ListItem

abstract class SelectableItem(val label: String,
                              val onSelect: () -> Unit
) : r0.k.a(), ListItem {

}
