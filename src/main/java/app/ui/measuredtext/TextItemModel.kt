/*
 * A TabViewModel that also carries a tab id, an order and a mutable index.
 */
package app.ui.measuredtext

import tabs.selector.tab.TabViewModel

class TextItemModel(
    text: String,
    val tabId: Int,
    val order: Int,
    onSelect: () -> Unit
): TabViewModel(text, onSelect) {

    var index: Int = 0

}
