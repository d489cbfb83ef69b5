/*
 * Questionnaire error list item: any two instances match by type and always count as having
 * identical contents.
 */
package app.address.picker.header

import androidx.databinding.BaseObservable
import app.adapter.ListItem

internal class QuestionnaireErrorItem : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is QuestionnaireErrorItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
