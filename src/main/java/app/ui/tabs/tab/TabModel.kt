/*
 * A selectable tab item. Its selection state lives in a TabSelectState built from the onSelect
 * callback. Each selection change is followed by a data-binding notification.
 */
package app.ui.tabs.tab

import android.content.res.Resources
import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import tabs.selector.tab.Selectable
import tabs.selector.tab.TabSelectState
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

class TabModel(

  val id: String = "",

  val name: String,

  val index: Int,

  onSelect: () -> Unit
) : BaseObservable(), ListItem, Selectable<TabModel>, KoinComponent {

  val selectModel = TabSelectState(onSelect)

  /**
   * Selection events are mapped to this tab, so listeners learn which tab emitted them.
   */
  val selectObservable = selectModel.selectObservable.map { this }

  val analyticsUtility: AnalyticsUtility by inject()

  private val resources: Resources by inject()

  override fun isSelected(): Boolean = selectModel.selected

  /**
   * Only one bound property is notified here, while select, deselect and ensureSelected call
   * notifyChange for all properties.
   */
  override fun setSelected(selected: Boolean) {
    selectModel.selected = selected
    // data binding id of the selection property
    notifyPropertyChanged(224)
  }

  override fun select() {
    selectModel.select()
    notifyChange()
  }

  override fun deselect() {
    selectModel.deselect()
    notifyChange()
  }

  override fun ensureSelected() {
    selectModel.ensureSelected()
    notifyChange()
  }

  override fun observeSelection(): Observable<TabModel> = selectObservable

  /**
   * Identity uses name and index and ignores id. Contents always count as equal, so a matching
   * item is never rebound because of its content.
   */
  override fun areItemsTheSame(item: ListItem): Boolean =
    item is TabModel && item.name == this.name && item.index == this.index

  override fun areContentsTheSame(item: ListItem): Boolean = true
}
