/*
 * Subheader list item identified by its text: two subheaders with equal text are the same item,
 * and their contents never count as changed.
 */
package app.ui.home.improvement.subheader

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class HomeImprovementSubHeaderModel constructor(val text: String) : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        if(item !is HomeImprovementSubHeaderModel) return false
        return item.text == text
    }

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
