/*
 * Wraps a PropertyDetailsContract as an observable list item whose title, availability and summary
 * text are read from the contract on each access. When the contract is itself Observable, changes
 * to the listed properties are forwarded as a full notifyChange. List diffing treats items with
 * equal titles as the same item and compares their contents by summary text.
 */
package app.summary

import android.text.Spannable
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import app.adapter.ListItem
import app.propertydetails.PropertyDetailsContract

class SummaryViewModel(
    val summary: PropertyDetailsContract) : BaseObservable(), ListItem {

  val title: String
    get() = summary.getTitle()

  init {
    (summary as? Observable)?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        with(propertyId) {
          // binding property ids whose change refreshes this item
          if (this == 255 || this == 266 || this == 101) {
            this@SummaryViewModel.notifyChange()
          }
        }
      }
    })
  }

  val isAvailable: Boolean
    get() = summary.hasSummary()


  override fun areContentsTheSame(item: ListItem): Boolean {
    return (item as SummaryViewModel).getSummaryText() == getSummaryText()
  }

  override fun areItemsTheSame(item: ListItem): Boolean {
    if (item !is SummaryViewModel) return false
    return (item as SummaryViewModel).title == title
  }

  fun getSummaryText(): Spannable {
    return summary.getSummary()
  }
}
